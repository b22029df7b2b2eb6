package credential

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/** A Google sign-in result: the Google ID token the server trades for a session. */
class GoogleCredential(private val credential: GoogleIdTokenCredential) {
    /**
     * Returns only the raw ID token string; the wrapped credential stays private to this class.
     */
    fun token(): String = credential.idToken
}
