package socialdata

import app.cranberry.core.network.ApiResponse
import app.cranberry.main.social.api.dto.SocialDto
import retrofit2.http.GET

/** The Social tab's endpoint: the chat list, made from the players one has games with. */
interface SocialService {

    /**
     * A relative path, appended to the Retrofit base URL; it takes no parameters.
     */
    @GET("v1/social")
    suspend fun getSocial(): ApiResponse<SocialDto>
}
