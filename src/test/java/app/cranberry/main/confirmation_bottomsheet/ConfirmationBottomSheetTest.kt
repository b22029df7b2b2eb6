/*
 * Robolectric tests for the confirmation bottom sheet's view model in its logout and
 * delete-account modes, plus one Compose test of the delete-account confirmation screen. Each test
 * runs against its own GameServer, and SettingsTestGraph supplies the network pieces, session, app
 * repository, preferences and croutons. setUp signs p1 in as "ann". viewModel(mode) assembles the
 * view model from the generated factories over that graph. nextEvent dispatches an action and
 * blocks for the first event on the state's event flow. The assertions then read both the server's
 * account and the local session, repository and preferences.
 */
package app.cranberry.main.confirmation_bottomsheet

import app.cranberry.runMainLooper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.cranberry.design.MainTheme
import app.cranberry.main.confirmation_bottomsheet.ui.ConfirmationBottomSheetDeleteAccountConfirmationScreen
import app.cranberry.main.settings.SettingsTestGraph
import app.cranberry.main.settings.awaitTrue
import app.cranberry.navigation.core.destinations.ConfirmationBottomSheetNavigationDestination.Mode
import confirmationdata.ConfirmationBottomSheetRepositoryFactory
import confirmationnetwork.ConfirmationNetworkModule_ProvideConverterFactory
import confirmationnetwork.ConfirmationNetworkModule_ProvideServiceFactory
import confirmationui.ConfirmationBottomSheetViewModel_Factory
import gameserver.GameServer
import gameserver.signIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmationBottomSheetTest {

    /**
     * Only the last test renders anything; the others drive the view model directly.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * JUnit 4 builds a fresh instance of the class for every test method, so each test starts its
     * own server and graph.
     */
    private val server = GameServer().start()
    private val graph = SettingsTestGraph(server)
    /**
     * The same session object is signed in by setUp and read by the assertions after logging out.
     */
    private val session = graph.stack.session

    @Before
    fun setUp() {
        // With Unconfined as Main, coroutines the view model launches on Main start at once on the
        // dispatching thread, so dispatch has already begun the work when it returns.
        Dispatchers.setMain(Dispatchers.Unconfined)
        // The username set here is the one the delete-account step shows and expects to be typed
        // back.
        server.signIn(session, "p1")
        graph.appRepository.updateMeId("p1")
        graph.appRepository.updateUsername("ann")
    }

    @After
    fun tearDown() {
        // Drains queued main-looper work while Main and the server are still in place, before both
        // are reset.
        runMainLooper()
        Dispatchers.resetMain()
        server.stop()
    }

    /** Built as AppComponent builds it: the assisted factory takes the mode. */
    private fun viewModel(mode: Mode): ConfirmationBottomSheetViewModel = with(graph) {
        val service = ConfirmationNetworkModule_ProvideServiceFactory.create(
            builder, client, callAdapter, ConfirmationNetworkModule_ProvideConverterFactory.create(),
        )
        // Every provider lambda returns the graph's one instance, so the view model acts on the
        // same session, repository and preferences the assertions inspect.
        val factory = ConfirmationBottomSheetViewModel_Factory.create(
            ConfirmationBottomSheetRepositoryFactory.create(dispatchers, service),
            { remoteMessages }, { session }, { appRepository }, { preferences }, { strings }, { croutonHost },
        )
        // The generated Impl wraps the factory as the assisted factory; get() yields it and
        // create(mode) passes the mode in.
        ConfirmationBottomSheetViewModel_Factory_Impl.create(factory).get().create(mode)
    }

    /**
     * Dispatches first, then waits up to 10 s for the first event; if none arrives, withTimeout
     * throws TimeoutCancellationException and fails the test.
     */
    private fun ConfirmationBottomSheetViewModel.nextEvent(action: ConfirmationBottomSheetAction) = runBlocking {
        dispatch(action)
        withTimeout(10_000) { getState().event.first() }
    }

    @Test
    fun loggingOutThisDeviceDropsItsPushTokenAndClearsTheDevice() {
        // The server and the session hold the same push token, so the assertions can check that
        // logging out removes it on both sides.
        server.state.account("p1").notificationTokens["installation"] = "push-token"
        session.updateNotificationToken("push-token")
        // Non-default sound and icon prefs are set so the test can check that logging out resets
        // them (sound back to true, icon to "default").
        graph.preferences.setSoundEffectsPref(false)
        graph.preferences.setAppIcon("plus_red")
        val viewModel = viewModel(Mode.Logout)
        // Init alone moves a Logout-mode sheet to its Logout state, checked before any action is
        // taken.
        viewModel.dispatch(ConfirmationBottomSheetAction.Init)
        assertEquals(ConfirmationBottomSheetState.Logout, viewModel.getState().currentState)

        assertEquals(ConfirmationBottomSheetEvent.LoggedOut, viewModel.nextEvent(ConfirmationBottomSheetAction.LogoutThisDevice))
        assertTrue(server.state.account("p1").notificationTokens.isEmpty())
        assertNull(session.authToken)
        assertNull(session.getNotificationToken())
        assertNull(graph.appRepository.meId)
        assertTrue(graph.preferences.soundEffectsPref)
        assertEquals("default", graph.preferences.getAppIcon("none"))
    }

    @Test
    fun loggingOutOtherDevicesEndsTheirSessionsAndKeepsANewToken() {
        // A second token for p1 acts as another signed-in device.
        val otherDevice = server.state.issueToken(server.state.account("p1"))
        val before = session.authToken
        // This device stays signed in, so the sheet only dismisses rather than reporting
        // LoggedOut.
        assertEquals(
            ConfirmationBottomSheetEvent.Dismissed,
            viewModel(Mode.Logout).nextEvent(ConfirmationBottomSheetAction.LogoutOtherDevices),
        )
        assertNull(server.state.accountOfToken(otherDevice))
        // The session ends up with a different token, and the server still maps that new token to
        // p1.
        assertNotEquals(before, session.authToken)
        assertEquals("p1", server.state.accountOfToken(session.authToken)?.player?.id)
        assertEquals("Logged out", graph.croutons.single().title)
    }

    @Test
    fun deletingTheAccountTakesTheUsernameThenRemovesThePlayer() {
        val viewModel = viewModel(Mode.DeleteAccount)
        viewModel.dispatch(ConfirmationBottomSheetAction.Init)
        viewModel.dispatch(ConfirmationBottomSheetAction.DeleteAccount)
        // The cast throws ClassCastException if DeleteAccount did not move the sheet to its
        // confirmation step.
        val step = viewModel.getState().currentState as ConfirmationBottomSheetState.DeleteAccountConfirmation
        assertEquals("ann", step.currentUsername)

        // Writing the step's mutable state directly takes the place of typing into the field.
        step.confirmUsername.value = "ann"
        assertEquals(ConfirmationBottomSheetEvent.LoggedOut, viewModel.nextEvent(ConfirmationBottomSheetAction.DeleteAccountConfirm))
        assertNull(server.state.accounts["p1"])
        assertNull(session.authToken)
    }

    @Test
    fun deleteStaysOffUntilTheTypedTextIsTheUsername() {
        // "an" is only a prefix of "ann", so the first click must send no action.
        val typed = mutableStateOf("an")
        val sent = mutableListOf<ConfirmationBottomSheetAction>()
        compose.setContent { MainTheme { ConfirmationBottomSheetDeleteAccountConfirmationScreen("ann", typed) { sent += it } } }
        compose.onNodeWithText("Delete my account").performClick()
        assertTrue(sent.isEmpty())

        // Changing the state outside the composition recomposes the screen before the next click,
        // because the rule waits for idle before finding the node.
        typed.value = "ann"
        compose.onNodeWithText("Delete my account").performClick()
        assertEquals(listOf<ConfirmationBottomSheetAction>(ConfirmationBottomSheetAction.DeleteAccountConfirm), sent)
    }
}
