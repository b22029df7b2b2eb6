/*
 * Exercises the authorised stack against a MockWebServer: the bearer token and common headers on
 * each call, and how the authenticator handles a 401. Answers are queued in the order the requests
 * will arrive and takeRequest reads the requests back in that order, so each test's queue spells
 * out the expected exchange: the call, the refresh, the repeated call. Tests change the JVM's
 * default locale and time zone, and tearDown puts back the ones captured at construction.
 */
package app.cranberry.core.network.okHttp

import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.PLAYER_JSON
import app.cranberry.core.network.PlayerService
import app.cranberry.core.network.TestNetworkStack
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AuthorizedStackTest {
    private val server = MockWebServer().apply { start() }
    private val stack = TestNetworkStack(server)
    private val service = stack.authorisedRetrofit().create(PlayerService::class.java)

    /**
     * Captured before any test changes them, for tearDown to restore.
     */
    private val locale = Locale.getDefault()
    private val timeZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        server.shutdown()
        Locale.setDefault(locale)
        TimeZone.setDefault(timeZone)
    }

    private fun unauthorized() = MockResponse().setResponseCode(401)

    /**
     * A refresh answer carrying a new token and the player.
     */
    private fun refreshed(token: String) =
        MockResponse().setBody("""{"token":"$token","player":$PLAYER_JSON,"onboarding":[]}""")

    @Test
    fun callsCarryTheSessionTokenAndTheCommonHeaders() = runBlocking {
        // Locale.UK gives the en and en-GB headers; Asia/Kolkata is UTC+5:30, so the offset header
        // is 5 × 60 + 30 = 330 minutes.
        Locale.setDefault(Locale.UK)
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        stack.session.updateAuthToken("token-1", 7)
        server.enqueue(MockResponse().setBody(PLAYER_JSON))

        assertTrue(service.getMe() is ApiResponse.Success)
        val request = server.takeRequest()
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals("en", request.getHeader("Accept-Language"))
        assertEquals("en-GB", request.getHeader("X-Locale"))
        assertEquals("Asia/Kolkata", request.getHeader("X-Timezone"))
        assertEquals("330", request.getHeader("X-Timezone-Offset"))
        assertEquals("android", request.getHeader("X-Platform"))
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRepeatedOnce() = runBlocking {
        stack.session.updateAuthToken("token-1", 7)
        server.enqueue(unauthorized())
        server.enqueue(refreshed("token-2"))
        server.enqueue(MockResponse().setBody(PLAYER_JSON))

        assertTrue(service.getMe() is ApiResponse.Success)
        // First the call with the old token, then the refresh to /v1/auth/refresh also with the
        // old token, then the repeat with the new one.
        assertEquals("Bearer token-1", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/v1/auth/refresh", refresh.path)
        assertEquals("Bearer token-1", refresh.getHeader("Authorization"))
        assertEquals("Bearer token-2", server.takeRequest().getHeader("Authorization"))
        // The refresh replaced the token and kept the user id 7.
        assertEquals("token-2", stack.session.authToken)
        assertEquals(7L, stack.session.userId)
        assertEquals(0, stack.landingScreenVisits)
    }

    @Test
    fun failedRefreshSendsTheUserToTheLandingScreen() = runBlocking {
        stack.session.updateAuthToken("token-1", 7)
        server.enqueue(unauthorized())
        // The second 401 answers the refresh request itself.
        server.enqueue(unauthorized())

        val response = service.getMe() as ApiResponse.ApiError.Http
        assertEquals(401, response.httpError.code)
        // Only the call and the failed refresh reach the server: no repeat follows, the user is
        // sent to the landing screen once, and the token stays as it was.
        assertEquals(2, server.requestCount)
        assertEquals(1, stack.landingScreenVisits)
        assertEquals("token-1", stack.session.authToken)
    }

    @Test
    fun refusedRetryIsNotRefreshedAgain() = runBlocking {
        stack.session.updateAuthToken("token-1", 7)
        server.enqueue(unauthorized())
        server.enqueue(refreshed("token-2"))
        // The repeat after a successful refresh also gets 401; three requests in all shows it was
        // not refreshed a second time, and the user is sent to the landing screen once.
        server.enqueue(unauthorized())

        assertTrue(service.getMe() is ApiResponse.ApiError.Http)
        assertEquals(3, server.requestCount)
        assertEquals(1, stack.landingScreenVisits)
    }
}
