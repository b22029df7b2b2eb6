/*
 * Loads medals from the network service and keeps them in memory for the session. fetchMedals runs
 * the service call on the IO dispatcher and turns both thrown exceptions and ApiResponse errors
 * into a Result. prefetchMedalImages fills the in-memory list from that result. After that, medals
 * and findMedal read the list, so they see nothing until a prefetch has succeeded.
 */
package app.cranberry.medals

import android.content.Context
import android.graphics.Bitmap
import api.MedalsService
import app.cranberry.core.app.ForApplication
import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.data.dto.MedalDto
import kotlinx.coroutines.withContext

@SessionScope
class MedalsRepository(
    @ForApplication private val context: Context,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val medalsService: MedalsService
) {
    private val mutableMedals = mutableListOf<MedalDto>()
    private val mutableTextures = mutableMapOf<String, Bitmap>()

    /**
     * Returns the backing list itself rather than a copy, so callers see later refills.
     */
    val medals: List<MedalDto> get() = mutableMedals

    private suspend fun fetchMedals(): Result<List<MedalDto>> = withContext(
        dispatcherProvider.io
    ) {
        // Exceptions thrown by the call become a Failure here. IO and HTTP errors that come back
        // inside ApiResponse are wrapped below as IOErrorException and HttpErrorException.
        val networkResult: Result<ApiResponse<List<MedalDto>>> = try {
            Result.success(
                medalsService.getMedals()
            )
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }

        return@withContext when (networkResult) {
            is Result.Failure -> Result.failure(networkResult.exception)

            is Result.Success -> when (val response = networkResult.value) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        }
    }

    /**
     * Scans the list in order and returns the first medal with a matching id, or null if none has
     * been loaded.
     */
    fun findMedal(medalId: String): MedalDto? = mutableMedals.firstOrNull { it.id == medalId }

    suspend fun prefetchMedalImages() {
        // avoid refetches if possible
        if(mutableMedals.isNotEmpty()) {
            return
        }

        // On failure, getOrNull gives null and the list is left untouched, so the next call
        // retries. An empty success also leaves the list empty, which triggers a fetch again on
        // the next call.
        fetchMedals().getOrNull()?.also { medals ->
            mutableMedals.clear()
            mutableMedals.addAll(
                medals
            )
        }
    }
}
