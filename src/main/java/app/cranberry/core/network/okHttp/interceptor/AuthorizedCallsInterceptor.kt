/*
 * Adds an "Authorization: Bearer <token>" header, taken from SessionManager's stored token, to
 * each request. AUTHORIZATION and bearer() are shared with the authenticator, so a retried request
 * gets the same header format.
 */
package app.cranberry.core.network.okHttp.interceptor

import app.cranberry.core.network.session.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each call with the session's token, when there is one.
 */
class AuthorizedCallsInterceptor(private val sessionManager: SessionManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionManager.authToken ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header(AUTHORIZATION, bearer(token)).build())
    }

    companion object {
        const val AUTHORIZATION = "Authorization"

        fun bearer(token: String) = "Bearer $token"
    }
}
