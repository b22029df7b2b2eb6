/*
 * Stand-in for the in-app purchases SDK wrapper: the subscription billing service is not rebuilt
 * here. It keeps only what its callers ask of it, which player the SDK is configured or logged in
 * for; it sells nothing and grants no entitlement, so every player stays unpaid as far as it goes.
 */
package purchases

import android.app.Application

class PurchasesWrapper(private val application: Application) {

    private var appUserId: String? = null
    private var configured = false

    /** Configures the SDK for the player the first time, and logs the player in after that. */
    fun identify(id: String, username: String, email: String?) {
        if (configured) logIn(id, username, email) else configure(id, username, email)
    }

    fun configure(id: String, username: String, email: String?) {
        configured = true
        appUserId = id
    }

    fun isConfigured(): Boolean = configured

    fun logIn(playerId: String, name: String, email: String?) {
        appUserId = playerId
    }

    fun isLoggedIn(): Boolean = appUserId != null
}
