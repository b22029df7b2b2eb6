package confirmationdata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.response_dto.AuthResponseDto
import retrofit2.http.DELETE
import retrofit2.http.POST

/**
 * The confirmation sheet's calls: ending the player's sessions on other devices, and deleting the
 * account.
 */
interface ConfirmationService {

    /** Ends every other session of the player; the answer holds this device's new token. */
    @POST("v1/auth/logout-other-devices")
    suspend fun logoutOtherDevices(): ApiResponse<AuthResponseDto>

    /**
     * No player id is sent; the path targets the player the authorised client speaks for. The
     * answer has no body.
     */
    @DELETE("v1/player/me")
    suspend fun deleteAccount(): ApiResponse<Unit>
}
