package viewentity

import androidx.compose.runtime.MutableState
import app.cranberry.main.settings.notifications.NotificationsResetStatus

/** The notifications screen: the permission (null until known) and the progress of a reset. */
data class ViewEntity(
    val permissionGranted: MutableState<Boolean?>,
    val resetStatus: MutableState<NotificationsResetStatus>,
)
