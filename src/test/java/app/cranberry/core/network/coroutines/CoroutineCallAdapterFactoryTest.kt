/*
 * Drives PlayerService through the unauthorised stack against a MockWebServer to check how the
 * coroutine call adapter turns responses into ApiResponse: a 2xx into Success with the decoded
 * body and status, a non-2xx into ApiError.Http holding the server's message when the body has
 * one, and a dropped connection into ApiError.IO. It also checks how those errors map to
 * user-facing error types.
 */
package app.cranberry.core.network.coroutines

import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpError
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.PLAYER_JSON
import app.cranberry.core.network.PlayerService
import app.cranberry.core.network.TestNetworkStack
import app.cranberry.core.network.errors.UserFacingErrorType
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineCallAdapterFactoryTest {
    /**
     * Started at construction so its URL exists when the stack is built on the next line; JUnit
     * makes a new instance per test, so each test has its own server.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The MockWebServer constructor of TestNetworkStack turns on fail-fast, so a call beyond the
     * queued answers gets a 404 at once.
     */
    private val service = TestNetworkStack(server).unauthorisedRetrofit().create(PlayerService::class.java)

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun successfulCallYieldsTheDecodedBody() = runBlocking {
        server.enqueue(MockResponse().setBody(PLAYER_JSON))

        val response = service.getMe() as ApiResponse.Success
        assertEquals("ann", response.body.username)
        assertEquals(200, response.status)
    }

    @Test
    fun httpErrorKeepsTheServerMessageForTheUser() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message":"Player not found"}"""))
        // Queued answers are served in order, one to each of the two calls below.
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>oops</html>"))

        val withMessage = service.getMe() as ApiResponse.ApiError.Http
        assertEquals(HttpError(404, "Player not found"), withMessage.httpError)
        assertEquals(
            UserFacingErrorType.ServerDriven("Player not found"),
            HttpErrorException(withMessage.httpError).mapToUserFacingErrorType(),
        )
        // A body that is not JSON leaves the message null, and a null message maps to the generic
        // error.
        val withoutMessage = service.getMe() as ApiResponse.ApiError.Http
        assertEquals(HttpError(500, null), withoutMessage.httpError)
        assertEquals(UserFacingErrorType.Generic, HttpErrorException(withoutMessage.httpError).mapToUserFacingErrorType())
    }

    @Test
    fun failedConnectionIsAnIoErrorShownAsNoInternet() = runBlocking {
        // The server closes the socket before answering, so the call fails with an exception
        // instead of an HTTP status.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        val response = service.getMe()
        assertTrue(response is ApiResponse.ApiError.IO)
        val error = IOErrorException((response as ApiResponse.ApiError.IO).t)
        assertEquals(UserFacingErrorType.NoInternet, error.mapToUserFacingErrorType())
    }
}
