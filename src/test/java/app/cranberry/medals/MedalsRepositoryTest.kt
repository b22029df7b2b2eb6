/*
 * Checks MedalsRepository's prefetch against a fake service that answers from a queue and counts
 * its calls. IO work runs unconfined, so each prefetch finishes before the asserts. A failed fetch
 * leaves the cache empty and is tried again on the next prefetch; a successful one fills medals
 * and findMedal and is not repeated.
 */
package app.cranberry.medals

import api.MedalsService
import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.MedalDto
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MedalsRepositoryTest {

    private val medal = MedalDto("m1", "Streak")
    /**
     * Answers are handed out in order. A call made while the queue is empty throws from
     * removeFirst, so an unexpected extra fetch fails the test.
     */
    private val answers = ArrayDeque<ApiResponse<List<MedalDto>>>()
    private var calls = 0
    private val repository = MedalsRepository(
        RuntimeEnvironment.getApplication(),
        object : CoroutineDispatcherProvider { override val io = Dispatchers.Unconfined },
        object : MedalsService {
            override suspend fun getMedals() = answers.removeFirst().also { calls++ }
        },
    )

    @Test
    fun prefetchCachesWhatTheServiceReturnsAndFetchesOnce() = runBlocking {
        answers += ApiResponse.Success(listOf(medal), 200)

        repository.prefetchMedalImages()
        repository.prefetchMedalImages()

        assertEquals(listOf(medal), repository.medals)
        assertEquals(medal, repository.findMedal("m1"))
        // The second prefetch reused the cache and made no call.
        assertEquals(1, calls)
    }

    @Test
    fun failedFetchLeavesTheCacheEmptyAndIsRetried() = runBlocking {
        answers += ApiResponse.ApiError.IO(IOException("offline"))
        answers += ApiResponse.Success(listOf(medal), 200)

        repository.prefetchMedalImages()
        assertEquals(emptyList<MedalDto>(), repository.medals)
        assertNull(repository.findMedal("m1"))

        repository.prefetchMedalImages()
        assertEquals(listOf(medal), repository.medals)
    }
}
