package remotemessagesdata

import app.cranberry.core.network.ApiResponse
import app.cranberry.remote_messages.api.dto.SetNotificationTokenRequestDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Registers and removes the push token the server sends this installation's notifications to.
 */
interface RemoteMessagesService {

    /**
     * The player is given by "me" in the path, so the request carries only the token.
     */
    @POST("v1/player/me/notification-token")
    suspend fun setNotificationToken(@Body request: SetNotificationTokenRequestDto): ApiResponse<Unit>

    /**
     * Retrofit URL-encodes a path value by default, so pass the raw token, not an encoded one.
     */
    @DELETE("v1/player/me/notification-token/{token}")
    suspend fun deleteNotificationToken(@Path("token") token: String): ApiResponse<Unit>
}
