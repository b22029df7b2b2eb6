package gameinvitesdata

import app.cranberry.core.network.ApiResponse
import app.cranberry.main.game_invites.api.dto.GameInvitesDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The game invites screen's calls: the invites the player received, and answering one. */
interface GameInvitesService {

    @GET("v1/invites")
    suspend fun fetchGameInvites(): ApiResponse<GameInvitesDto>

    /**
     * Takes an invite id, not a game id; GameService accepts by game id on another path.
     */
    @POST("v1/invites/{inviteId}/accept")
    suspend fun inviteAccept(@Path("inviteId") inviteId: String): ApiResponse<Unit>

    @POST("v1/invites/{inviteId}/decline")
    suspend fun inviteDecline(@Path("inviteId") inviteId: String): ApiResponse<Unit>
}
