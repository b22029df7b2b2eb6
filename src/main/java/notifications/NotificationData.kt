package notifications

import androidx.annotation.DrawableRes

/**
 * A push message to show in the app: its icon, title and optional body.
 */
data class NotificationData(
    @DrawableRes val icon: Int,
    val title: String,
    val body: String?,
)
