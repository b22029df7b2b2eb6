package settingsdata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.response_dto.BlockedPlayersResponseDto
import app.cranberry.data.response_dto.LocationsResponseDto
import app.cranberry.data.response_dto.PlayerDataRequestDto
import app.cranberry.main.settings.api.dto.InvitePolicyRequestDto
import app.cranberry.main.settings.api.dto.PasswordRequestDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The settings screens' calls: the signed-in player and the account, password and privacy changes
 * to it, the locations to choose from, and the players it has blocked.
 */
interface SettingsService {

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it.
     */
    @GET("v1/player/me")
    suspend fun getMe(): ApiResponse<PlayerDto>

    /** Changes the fields the body sets (email, location, phone number) and answers the player. */
    @PATCH("v1/player/me/account")
    suspend fun setPlayerData(@Body body: PlayerDataRequestDto): ApiResponse<PlayerDto>

    @PUT("v1/player/me/password")
    suspend fun setPassword(@Body body: PasswordRequestDto): ApiResponse<Unit>

    @PUT("v1/player/me/privacy")
    suspend fun setPrivacyPrefs(@Body body: InvitePolicyRequestDto): ApiResponse<Unit>

    @GET("v1/locations")
    suspend fun getLocations(): ApiResponse<LocationsResponseDto>

    @GET("v1/player/me/blocks")
    suspend fun getBlockedPlayers(): ApiResponse<BlockedPlayersResponseDto>

    /**
     * Retrofit percent-encodes the path value by default, so a userId holding "/" stays one path
     * segment.
     */
    @DELETE("v1/player/me/blocks/{playerId}")
    suspend fun unblockUser(@Path("playerId") userId: String): ApiResponse<Unit>
}
