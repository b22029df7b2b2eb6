package medalsdata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.MedalDto
import retrofit2.http.GET

/**
 * The medals a player can earn, each with its tiers.
 */
interface MedalsService {

    /**
     * The path is resolved against the base URL of the Retrofit this service is created on.
     */
    @GET("v1/medals")
    suspend fun getMedals(): ApiResponse<List<MedalDto>>
}
