/*
 * Bridges repository notifications to the in-app UI. It collects the repository's notification
 * flow in the caller's scope, shows each item as an info crouton, and then pushes a
 * NotificationsEvent on the cross-feature bus.
 */
package app.cranberry.remote_messages

import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.crouton.CroutonComponent
import app.crouton.CroutonViewEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remotemessages.NotificationsEvent
import remotemessages.RemoteMessagesProvider

class RemoteMessagesDelegate(
    private val remoteMessagesRepositoryProvider: RemoteMessagesProvider,
    private val globalCroutonProvider: CroutonComponent,
    private val crossFeatureEventBus: CrossFeatureEventBus
) {

    fun collectNotifications(applicationScope: CoroutineScope) {
        applicationScope.launch {
            remoteMessagesRepositoryProvider.getRepository().notifications
                .collect { notification ->
                    globalCroutonProvider.croutonHost.show(
                        CroutonViewEntity.InfoCroutonViewEntity(
                            description = notification.body,
                            title = notification.title,
                            iconResId = notification.icon
                        )
                    )
                }
        }
        // Runs as soon as launch returns, before collection has started or finished, because the
        // collect loop runs inside the launched coroutine.
        crossFeatureEventBus.push(NotificationsEvent)
    }
}
