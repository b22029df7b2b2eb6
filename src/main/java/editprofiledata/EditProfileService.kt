package editprofiledata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.edit_profile.api.dto.BioRequestDto
import app.cranberry.main.edit_profile.api.dto.BirthdateRequestDto
import app.cranberry.main.edit_profile.api.dto.DisplayLocationRequestDto
import app.cranberry.main.edit_profile.api.dto.NameRequestDto
import app.cranberry.main.edit_profile.api.dto.UsernameRequestDto
import okhttp3.MultipartBody
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Multipart as l_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Part as q_2

/**
 * All field updates share the path v1/player/me with the same annotation and differ only in their
 * body type. Each call sends one field's DTO.
 */
interface EditProfileService {

    @f_2("v1/player/me")
    suspend fun getMe(): ApiResponse<PlayerDto>

    @n_2("v1/player/me")
    suspend fun updateBirthdate(
        @a_2 body: BirthdateRequestDto,
    ): ApiResponse<Unit>

    @n_2("v1/player/me")
    suspend fun updateDisplayLocation(
        @a_2 body: DisplayLocationRequestDto,
    ): ApiResponse<Unit>

    /**
     * The avatar uses its own sub-path and is sent as a single multipart file part.
     */
    @l_2
    @p_2("v1/player/me/avatar")
    suspend fun uploadAvatar(@q_2 filePart: MultipartBody.Part,): ApiResponse<Unit>

    @n_2("v1/player/me")
    suspend fun updateName(
        @a_2 body: NameRequestDto,
    ): ApiResponse<Unit>

    @n_2("v1/player/me")
    suspend fun updateBio(
        @a_2 body: BioRequestDto,
    ): ApiResponse<Unit>

    @n_2("v1/player/me")
    suspend fun updateUsername(
        @a_2 body: UsernameRequestDto,
    ): ApiResponse<Unit>
}
