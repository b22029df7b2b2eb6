package app.cranberry.login_signup

import app.cranberry.navigation.core.destinations.ForgotPasswordNavigationDestination

/** One-time events the activity carries out. */
sealed interface LoginSignupEvent {
    /**
     * Data classes compare by value: two events with the same destination or URL are equal.
     */
    data class NavigateToForgotPassword(val destination: ForgotPasswordNavigationDestination) : LoginSignupEvent

    data class OpenUrl(val url: String) : LoginSignupEvent

    /** The notifications step asks for the permission; the answer then goes on with the flow. */
    data object RequestNotificationsPermission : LoginSignupEvent
}
