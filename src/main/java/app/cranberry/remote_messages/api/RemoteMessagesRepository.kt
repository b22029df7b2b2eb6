/*
 * Wraps the notification-token calls of RemoteMessagesService and passes incoming notifications on
 * to collectors. Token calls run on the IO dispatcher and turn every ApiResponse, or any thrown
 * Throwable, into a Result. registerToken saves the token in the SessionManager only after a
 * successful response, and showNotification pushes into the shared notifications flow.
 */
package app.cranberry.remote_messages.api

import android.util.Log
import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.core.network.session.SessionManager
import app.cranberry.remote_messages.api.dto.SetNotificationTokenRequestDto
import service.RemoteMessagesService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import notifications.NotificationData

@SessionScope
class RemoteMessagesRepository(
  private val dispatcherProvider: CoroutineDispatcherProvider,
  private val remoteMessagesService: RemoteMessagesService,
  private val sessionManager: SessionManager,
) {

  /**
   * With no replay or buffer, emit suspends until every current subscriber takes the value, and a
   * value emitted while nobody collects is dropped.
   */
  val notifications = MutableSharedFlow<NotificationData>()

  suspend fun deleteNotificationToken(notificationToken: String): Result<Unit> = withContext(dispatcherProvider.io) {
    return@withContext try {
      remoteMessagesService.deleteNotificationToken(notificationToken).toResult()
    } catch (t: Throwable) {
      Result.failure(t)
    }
  }

  suspend fun showNotification(message: NotificationData) {
    notifications.emit(message)
  }

  suspend fun registerToken(
    installationId: String,
    token: String,
  ): Result<Unit> = withContext(dispatcherProvider.io) {
    return@withContext try {
      Log.e("setNotificationToken, userId", installationId)
      Log.e("setNotificationToken, newToken", token)
      val response = remoteMessagesService.setNotificationToken(
        SetNotificationTokenRequestDto(
          id = installationId,
          token = token,
          platform = "FCM",
        )
      )
      // Only a Success response updates the session, so a failed registration leaves the session
      // untouched by this call.
      if (response is ApiResponse.Success) {
        sessionManager.updateNotificationToken(token)
      }
      response.toResult()
    } catch (t: Throwable) {
      Result.failure(t)
    }
  }

  /**
   * Maps the three ApiResponse cases onto Result, wrapping IO and HTTP errors in their exception
   * types.
   */
  private fun <T> ApiResponse<T>.toResult(): Result<T> {
    return when (this) {
      is ApiResponse.Success -> Result.success(body)
      is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(t))
      is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(httpError))
    }
  }
}
