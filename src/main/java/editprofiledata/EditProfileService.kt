/*
 * Retrofit interface for the player's own profile. One GET fetches it as PlayerDto, five PATCH
 * calls on the same path each send one field's body, and a multipart PUT uploads the avatar. Every
 * call suspends and returns ApiResponse, so callers run them inside a coroutine.
 */
package editprofiledata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.edit_profile.api.dto.BioRequestDto
import app.cranberry.main.edit_profile.api.dto.BirthdateRequestDto
import app.cranberry.main.edit_profile.api.dto.DisplayLocationRequestDto
import app.cranberry.main.edit_profile.api.dto.NameRequestDto
import app.cranberry.main.edit_profile.api.dto.UsernameRequestDto
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Part

interface EditProfileService {

    @GET("v1/player/me")
    suspend fun getMe(): ApiResponse<PlayerDto>

    /**
     * All five PATCH calls share this path and verb, so only the body type shows which field
     * changes.
     */
    @PATCH("v1/player/me")
    suspend fun updateBirthdate(
        @Body body: BirthdateRequestDto,
    ): ApiResponse<Unit>

    @PATCH("v1/player/me")
    suspend fun updateDisplayLocation(
        @Body body: DisplayLocationRequestDto,
    ): ApiResponse<Unit>

    @Multipart
    @PUT("v1/player/me/avatar")
    suspend fun uploadAvatar(@Part filePart: MultipartBody.Part,): ApiResponse<Unit>

    @PATCH("v1/player/me")
    suspend fun updateName(
        @Body body: NameRequestDto,
    ): ApiResponse<Unit>

    @PATCH("v1/player/me")
    suspend fun updateBio(
        @Body body: BioRequestDto,
    ): ApiResponse<Unit>

    @PATCH("v1/player/me")
    suspend fun updateUsername(
        @Body body: UsernameRequestDto,
    ): ApiResponse<Unit>
}
