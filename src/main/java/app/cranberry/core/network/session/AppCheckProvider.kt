package app.cranberry.core.network.session

import com.google.firebase.appcheck.FirebaseAppCheck

/**
 * Holds the Firebase App Check token that AppCheckInterceptor sends with each call.
 */
class AppCheckProvider {

    /** Null until the first token arrives, or when App Check cannot give one. */
    @Volatile
    var token: String? = null
        /**
         * Only the success listener sets it; a failed request keeps the previous value.
         */
        private set

    /** Asks App Check for a token, without waiting for it. */
    fun setupAppCheckToken() {
        // false lets App Check return a cached token while it is still valid, instead of forcing a
        // new one.
        FirebaseAppCheck.getInstance().getAppCheckToken(false).addOnSuccessListener { token = it.token }
    }
}
