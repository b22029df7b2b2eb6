/*
 * Stand-in for Google's sign-in service (on a phone, the Play services credential provider that
 * androidx.credentials reaches): sign-in services are not rebuilt here. androidx.credentials loads
 * this class from the manifest entry that names it, the way it loads the Play services provider,
 * on a device without a system credential service. It answers a Google ID request for the first
 * Google account on the device (AccountManager, type com.google) with a Google ID token: an
 * unsigned JWT whose claims carry the account's email, its name (the account's "name" user data)
 * and the server client id the request names. With no such account it finds no credential.
 */
package googlesignin

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.os.IBinder
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class GoogleSignInCredentialProvider(private val context: Context) : CredentialProvider {

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        val account = AccountManager.get(this.context).getAccountsByType(GOOGLE_ACCOUNT_TYPE).firstOrNull()
        executor.execute {
            when {
                option == null -> callback.onError(NoCredentialException("Only Google ID tokens are offered"))
                account == null -> callback.onError(NoCredentialException("No Google account on this device"))
                else -> callback.onResult(GetCredentialResponse(googleIdToken(account, option)))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Google sign-in stores no credentials")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    private fun googleIdToken(account: Account, option: GetGoogleIdOption): GoogleIdTokenCredential {
        val name = AccountManager.get(context).getUserData(account, "name")
        val now = System.currentTimeMillis() / 1000
        val claims = buildJsonObject {
            put("iss", "https://accounts.google.com")
            put("aud", option.serverClientId)
            // Google's ID tokens carry the account's numeric ID as sub; this stub gives a
            // name-based UUID of the lowercased email instead.
            put("sub", UUID.nameUUIDFromBytes(account.name.lowercase().toByteArray()).toString())
            put("email", account.name)
            put("email_verified", true)
            name?.let { put("name", it) }
            option.nonce?.let { put("nonce", it) }
            put("iat", now)
            put("exp", now + 3600)
        }
        // Google signs real ID tokens (RS256); this one has alg none and an empty signature part.
        val token = listOf("""{"alg":"none","typ":"JWT"}""", claims.toString())
            .joinToString(".", postfix = ".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        return GoogleIdTokenCredential.Builder()
            .setId(account.name)
            .setIdToken(token)
            .apply { name?.let(::setDisplayName) }
            .build()
    }

    /** The manifest entry the provider's class name hangs on; it does nothing itself. */
    class MetadataHolder : Service() {
        override fun onBind(intent: Intent?): IBinder? = null
    }

    private companion object {
        const val GOOGLE_ACCOUNT_TYPE = "com.google"
    }
}
