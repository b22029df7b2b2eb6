package app.cranberry.core.network.okHttp

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.navigation.LandingScreenNavigator
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.okHttp.auth.AuthService
import app.cranberry.core.network.okHttp.interceptor.AuthorizedCallsInterceptor
import app.cranberry.core.network.session.SessionManager
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401: refreshes the session token through AuthService and repeats the call once with
 * the new token. When the refresh fails, or the repeated call is refused too, the user is sent to
 * the landing screen and the 401 goes back to the caller.
 */
class QuizAppAuthenticator(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val navigator: LandingScreenNavigator,
    private val sessionManager: SessionManager,
    private val authService: Lazy<AuthService>,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // priorResponse is null only on a call's first 401. A 401 on the repeated call has one, so
        // it skips the refresh instead of looping.
        if (response.priorResponse == null) {
            // Authenticator is blocking, so the suspend refresh runs to completion here on the io
            // dispatcher. dagger.Lazy builds AuthService only on the first 401.
            val refreshed = runBlocking(dispatcherProvider.io) { authService.get().refreshToken() }
            if (refreshed is ApiResponse.Success) {
                // Only the token changes; the stored user id is written back as it is.
                sessionManager.updateAuthToken(refreshed.body.token, sessionManager.userId)
                return response.request.newBuilder()
                    .header(AuthorizedCallsInterceptor.AUTHORIZATION, AuthorizedCallsInterceptor.bearer(refreshed.body.token))
                    .build()
            }
        }
        // Reached when the refresh fails or the repeated call is refused; null makes OkHttp return
        // this 401 to the caller.
        navigator.navigateToLandingScreen()
        return null
    }
}
