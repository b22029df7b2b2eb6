/*
 * Stand-in for push registration (on a phone, Google Play services registers the app with
 * Firebase Cloud Messaging and hands back the registration token): it is not rebuilt here.
 * Firebase Messaging takes its token from a FirebaseInstanceIdInternal when a Firebase component
 * gives one, and the manifest's ComponentDiscoveryService lists this registrar, so
 * FirebaseMessaging.getToken() answers: a token issued for this installation (its Firebase
 * installation id) and the project's sender, kept until it is deleted. A new token is told to the
 * listeners, as a registration would tell it.
 */
package fcmregistration

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.installations.FirebaseInstallationsApi
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class PushRegistrationRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(FirebaseApp::class.java))
            .add(Dependency.required(FirebaseInstallationsApi::class.java))
            .factory { PushRegistration(it.get(FirebaseApp::class.java), it.get(FirebaseInstallationsApi::class.java)) }
            .build()
    )
}

class PushRegistration(
    private val app: FirebaseApp,
    private val installations: FirebaseInstallationsApi,
) : FirebaseInstanceIdInternal {

    private val listeners = CopyOnWriteArrayList<FirebaseInstanceIdInternal.NewTokenListener>()

    @Volatile
    private var token: String? = null

    /** The sender the token is for: the project's number (the app id's second part) by default. */
    private val senderId: String
        get() = app.options.gcmSenderId ?: app.options.applicationId.split(':')[1]

    override fun getId(): String = Tasks.await(installations.id)

    override fun getToken(): String? = token

    override fun getTokenTask(): Task<String> =
        token?.let { Tasks.forResult(it) } ?: installations.id.onSuccessTask({ it.run() }) { id -> Tasks.forResult(issue(id!!)) }

    @Synchronized
    private fun issue(installationId: String): String = token
        ?: "$installationId:$senderId:${UUID.randomUUID()}".also { issued ->
            token = issued
            listeners.forEach { it.onNewToken(issued) }
        }

    /**
     * Both arguments are ignored here, and any call drops the single token. The library deletes
     * only the token for that sender and scope.
     */
    override fun deleteToken(senderId: String, scope: String) {
        token = null
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }
}
