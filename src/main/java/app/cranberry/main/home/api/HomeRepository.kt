/*
 * Turns four HomeService calls into suspend functions that return a Result instead of an
 * ApiResponse or a thrown exception. Each method runs its call inside withContext on the
 * provider's io dispatcher and catches anything the service throws. It then maps the three
 * ApiResponse cases the same way: Success becomes a success Result, an Http error becomes
 * HttpErrorException and an IO error becomes IOErrorException. The class keeps no state beyond its
 * two constructor dependencies, so its methods can be called in any order.
 */
package app.cranberry.main.home.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.main.home.api.dto.FeedDto
import kotlinx.coroutines.withContext
import service.HomeService

@SessionScope
class HomeRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val homeService: HomeService,
) {
    /**
     * Only fetchFeed passes the response body on; the other three methods drop it and return Unit
     * on success.
     */
    suspend fun fetchFeed(): Result<FeedDto> =
        withContext(dispatcherProvider.io) {
            val response = try {
                homeService.fetchFeed()
            } catch (e: Throwable) {
                // Anything the service call throws, not just network errors, leaves the
                // withContext block early as a failure, so the when below only sees returned
                // responses.
                return@withContext Result.failure(e)
            }
            response.run {
                // The when gives the method its value and has no else branch, so these three cases
                // must cover every response type the compiler accepts here.
                when (this) {
                    is ApiResponse.Success -> Result.success(body)
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(httpError))
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(t))
                }
            }
        }

    suspend fun dismissItem(itemId: String): Result<Unit> =
        withContext(dispatcherProvider.io) {
            val response = try {
                homeService.dismissItem(itemId)
            } catch (e: Throwable) {
                return@withContext Result.failure(e)
            }
            response.run {
                when (this) {
                    is ApiResponse.Success -> Result.success(Unit)
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(httpError))
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(t))
                }
            }
        }

    suspend fun inviteAccept(inviteId: String): Result<Unit> =
        withContext(dispatcherProvider.io) {
            val response = try {
                homeService.acceptInvite(inviteId)
            } catch (e: Throwable) {
                return@withContext Result.failure(e)
            }
            response.run {
                when (this) {
                    is ApiResponse.Success -> Result.success(Unit)
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(httpError))
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(t))
                }
            }
        }

    suspend fun inviteDecline(inviteId: String): Result<Unit> =
        withContext(dispatcherProvider.io) {
            val response = try {
                homeService.declineInvite(inviteId)
            } catch (e: Throwable) {
                return@withContext Result.failure(e)
            }
            response.run {
                when (this) {
                    is ApiResponse.Success -> Result.success(Unit)
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(httpError))
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(t))
                }
            }
        }
}
