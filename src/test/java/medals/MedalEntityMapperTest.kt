/*
 * Tests MedalEntityMapper over a real MedalsRepository whose service returns the medals given to
 * mapper. The repository runs prefetchMedalImages before the mapper is built, so those medals
 * serve as the cached copies. One test checks the locked icon used when no tier is awarded; the
 * other checks that fields missing from an incoming medal are filled from its cached copy.
 */
package medals

import api.MedalsService
import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.MedalDto
import app.cranberry.data.dto.MedalTierDto
import app.cranberry.data.dto.SourceDto
import app.cranberry.medals.MedalsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MedalEntityMapperTest {

    private val gold = SourceDto("https://img/gold.png", null)
    private val cached = MedalDto(
        "m1", "Streak", "Win in a row",
        listOf(MedalTierDto("t1", "3 wins", 3, awarded = true, icon = gold), MedalTierDto("t2", "5 wins", 5)),
    )

    /**
     * The io dispatcher is Unconfined and the prefetch runs under runBlocking, so the cache is
     * filled before mapping starts. The service always answers Success with code 200.
     */
    private fun mapper(vararg cachedMedals: MedalDto) = MedalEntityMapper(
        MedalsRepository(
            RuntimeEnvironment.getApplication(),
            object : CoroutineDispatcherProvider { override val io = Dispatchers.Unconfined },
            object : MedalsService {
                override suspend fun getMedals() = ApiResponse.Success(cachedMedals.toList(), 200)
            },
        ).also { runBlocking { it.prefetchMedalImages() } }
    )

    @Test
    fun medalWithoutAwardedTierShowsTheLockedIcon() {
        // No cached copy and no awarded tier, so the medal and its only tier are both expected to
        // carry the locked icon.
        val medal = mapper().toMedalEntities(listOf(MedalDto("m2", "Quick", tiers = listOf(MedalTierDto("t1", "fast", 1)))))
            .single()

        assertEquals("https://static.medals-host.example/medal-images/locked.svg", medal.icon?.url)
        assertEquals(medal.icon, medal.tiers.single().icon)
    }

    @Test
    fun missingFieldsComeFromTheCachedMedal() {
        // The incoming medal lacks a description and has awarded null on t1. The cached copy is
        // expected to supply the description, the gold icon of its awarded tier, and t1's awarded
        // = true. t2, unawarded in both, gets the locked icon.
        val incoming = MedalDto("m1", "Streak", tiers = listOf(MedalTierDto("t1", "3 wins", 3, awarded = null), MedalTierDto("t2", "5 wins", 5)))

        val medal = mapper(cached).toMedalEntities(listOf(incoming)).single()

        assertEquals("Win in a row", medal.description)
        assertEquals(gold, medal.icon)
        assertEquals(listOf(true, false), medal.tiers.map { it.awarded })
        assertEquals("https://static.medals-host.example/medal-images/locked.svg", medal.tiers[1].icon?.url)
    }
}
