/*
 * Checks the push messaging path with a fake notification service and a crouton host that record
 * what reaches them. setUpGraphs installs a singleton injector that gives
 * CustomFirebaseMessagingService a RemoteMessageHandler. It also installs a session graph that
 * hands out the repository under test and the recording crouton host. The tests turn a received
 * message into an in-app crouton, register a new token through the service, and check that a token
 * the server refuses is not kept.
 */
package app.cranberry.remote_messages

import app.cranberry.initFirebase
import android.os.Bundle
import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpError
import app.cranberry.core.network.Result
import app.cranberry.core.network.session.SessionManager
import app.cranberry.design.R
import app.cranberry.remote_messages.api.RemoteMessagesRepository
import app.cranberry.remote_messages.api.dto.SetNotificationTokenRequestDto
import app.crouton.CroutonComponent
import app.crouton.CroutonHost
import app.crouton.CroutonViewEntity
import app.crouton.SessionCroutonComponent
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.messages.di.RemoteMessageHandler
import remote.messages.di.RemoteMessagesComponent
import remote.messages.di.RemoteMessagesDelegateFactory
import remote.messages.di.RemoteMessagingServiceInjector
import remotemessages.ServiceInjector
import service.RemoteMessagesService

@RunWith(RobolectricTestRunner::class)
class RemoteMessagesTest {

    private val application = RuntimeEnvironment.getApplication()
    private val sessionManager = SessionManager(application)
    /**
     * Completed by the first token request the fake service sees; a later completion leaves the
     * first request in place.
     */
    private val registered = CompletableDeferred<SetNotificationTokenRequestDto>()
    /**
     * The fake service's answer to both calls; a test may change it before it calls. Each test
     * gets a new class instance, so a change doesn't carry over to other tests.
     */
    private var answer: ApiResponse<Unit> = ApiResponse.Success(Unit, 204)
    /**
     * The repository uses the fake service and a real session manager, with IO unconfined so its
     * calls run on the caller's thread.
     */
    private val repository = RemoteMessagesRepository(
        object : CoroutineDispatcherProvider { override val io = Dispatchers.Unconfined },
        object : RemoteMessagesService {
            override suspend fun setNotificationToken(request: SetNotificationTokenRequestDto) =
                answer.also { registered.complete(request) }
            override suspend fun deleteNotificationToken(token: String) = answer
        },
        sessionManager,
    )
    /**
     * Completed by the first crouton shown; the push test waits on it.
     */
    private val shown = CompletableDeferred<CroutonViewEntity>()

    @Before
    fun setUpGraphs() {
        // Injects a new RemoteMessageHandler into the messaging service.
        ComponentAccessor.fromSingleton = object : ServiceInjector {
            override fun injectMessagingService(customFirebaseMessagingService: CustomFirebaseMessagingService) =
                RemoteMessagingServiceInjector.injectHandler(customFirebaseMessagingService, RemoteMessageHandler())
        }
        // One object serves as both the remote messages component and the crouton component of the
        // session scope.
        ComponentAccessor.fromSessionScope = object : RemoteMessagesComponent, CroutonComponent {
            override fun getRemoteMessagesRepository() = repository
            override val croutonHost = object : CroutonHost {
                override fun showCrouton(croutonViewEntity: CroutonViewEntity, customDelay: Long?) {
                    shown.complete(croutonViewEntity)
                }
            }
        }
    }

    @Test
    fun receivedPushMessageBecomesAnInAppCrouton() = runBlocking {
        // Collection of notifications starts on an unconfined scope before any message is
        // received.
        RemoteMessagesDelegateFactory.provideDelegate(RemoteMessageHandler(), SessionCroutonComponent(), CrossFeatureEventBus())
            .collectNotifications(CoroutineScope(Dispatchers.Unconfined))
        val service = Robolectric.setupService(CustomFirebaseMessagingService::class.java)

        // A notification payload whose title and body are carried under the keys that the
        // messaging library's RemoteMessage reads.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Your turn")
            putString("gcm.n.body", "Ann answered")
        }))

        // The title and body come through unchanged, with the info icon.
        assertEquals(
            CroutonViewEntity.InfoCroutonViewEntity(title = "Your turn", description = "Ann answered", iconResId = R.drawable.ic_info),
            withTimeout(5_000) { shown.await() },
        )
    }

    @Test
    fun newTokenIsRegisteredThroughTheRepository() = runBlocking {
        initFirebase(application)
        val service = Robolectric.setupService(CustomFirebaseMessagingService::class.java)

        service.onNewToken("push-token")

        // The session keeps the token once the server has taken it.
        withTimeout(10_000) { while (sessionManager.getNotificationToken() == null) delay(10) }
        // This is already complete by now, because the fake service completes registered before it
        // returns the answer the session waited on.
        val request = registered.await()
        assertEquals("push-token", request.token)
        assertEquals("FCM", request.platform)
        // The id is checked only for being non-empty, not for any particular value.
        assertTrue(request.id.isNotEmpty())
        assertEquals("push-token", sessionManager.getNotificationToken())
    }

    @Test
    fun refusedTokenIsNotKeptInTheSession() = runBlocking {
        answer = ApiResponse.ApiError.Http(HttpError(500))

        // registerToken is called straight on the repository, without the messaging service.
        assertTrue(repository.registerToken("fid", "push-token") is Result.Failure)
        assertNull(sessionManager.getNotificationToken())
    }
}
