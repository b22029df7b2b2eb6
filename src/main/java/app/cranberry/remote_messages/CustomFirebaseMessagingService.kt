/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging and forwards them to
 * the injected remote-messages repository on an IO coroutine scope. onCreate injects the provider
 * through the singleton graph, so the injection has to happen before either callback reads the
 * field. Notifications without a title are dropped, and each new token is registered together with
 * the Firebase installation ID.
 */
package app.cranberry.remote_messages

import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.design.R
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import notifications.NotificationData
import remotemessages.RemoteMessagesProvider
import remotemessages.ServiceInjector

class CustomFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var singletonRemoteMessagesProvider: RemoteMessagesProvider

    private val serviceScope = CoroutineScope(Dispatchers.IO)

    private val appComponent: ServiceInjector
        get() = ComponentAccessor.fromSingleton as ServiceInjector

    override fun onCreate() {
        super.onCreate()

        appComponent.injectMessagingService(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with no notification payload (data-only messages) are ignored.
        val notification = remoteMessage.notification ?: return
        notification.title?.let { title ->
            serviceScope.launch {
                singletonRemoteMessagesProvider.getRepository().showNotification(
                    NotificationData(R.drawable.ic_info, title, notification.body)
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        serviceScope.launch {
            // Suspends until the installation-ID task completes; if the task fails, this throws
            // and registerToken is skipped.
            val fid = async {
                FirebaseInstallations.getInstance().id.await()
            }.await()
            singletonRemoteMessagesProvider.getRepository().registerToken(
                fid!!, token
            )
        }
    }

}
