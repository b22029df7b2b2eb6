package app.cranberry.core.navigation

/**
 * Sends the user back to the landing (login) screen, e.g. when the session can no longer be
 * refreshed. Called from an OkHttp thread.
 */
interface LandingScreenNavigator {
    /**
     * Runs off the main thread; an implementation switches threads before touching the UI.
     */
    fun navigateToLandingScreen()
}
