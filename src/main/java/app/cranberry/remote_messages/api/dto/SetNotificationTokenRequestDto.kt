/*
 * Request body that registerToken sends to setNotificationToken, with platform always "FCM".
 */
package app.cranberry.remote_messages.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SetNotificationTokenRequestDto(
  val id: String,
  val token: String,
  val platform: String,
)
