/*
 * Tests MainActivity's view model on tracking consent and the launch intents that choose its
 * bottom tab, for player p1 on a GameServer started per test. The view model comes from its
 * generated factory over one shared PreferencesStorage, so its writes can be read back and a later
 * view model sees earlier answers. setUp makes Dispatchers.Main unconfined and starts the Facebook
 * SDK. tearDown clears the graph's view models, resets Main and stops the server. The activity
 * tests call installSession before launch, since MainActivity injects itself through the installed
 * graph.
 */
package app.cranberry.main

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.cranberry.composedTexts
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.fragment.CompositeFragmentFactory
import app.cranberry.core.inject.viewmodel.CompositeViewModelFactory
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.core.text.StringsProvider
import app.cranberry.idleUntil
import app.cranberry.main.home.HomeFragment
import app.cranberry.main.game.SessionGraph
import app.cranberry.main.game.clearViewModels
import app.cranberry.main.home.homeViewModel
import app.cranberry.main.profile.ProfileFragment
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.cranberry.navigation.core.destinations.MainNavigationDestination
import com.facebook.FacebookSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import gameserver.GameServer
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeoutOrNull
import mainui.MainActivity_MembersInjector
import mainui.MainNavigator_Factory
import mainui.MainViewModel_Factory
import messaging.PushNotificationHandler_Factory
import navigation.TestAppGraph
import navigation.createIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import platform.PreferencesStorage

@RunWith(RobolectricTestRunner::class)
class MainTest {

    private val server = GameServer().start()
    /**
     * The session graph for p1, which supplies the home tab's view model and the app context.
     */
    private val graph = SessionGraph(server, "p1")
    /**
     * One store shared by every view model the tests build.
     */
    private val preferences = PreferencesStorage(graph.stack.app)

    @Before
    fun setUp() {
        // Unconfined runs Main coroutines at once on the calling thread, so the preferences a
        // dispatch writes can be checked on the next line.
        Dispatchers.setMain(Dispatchers.Unconfined)
        // The application starts the Facebook SDK, whose settings the consent changes.
        FacebookSdk.setApplicationId("1234567890")
        // sdkInitialize reads the id and token set just before, so they must be set first.
        FacebookSdk.setClientToken("client-token")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(graph.stack.app)
    }

    @After
    fun tearDown() {
        // Cleared first, while the server and the Main dispatcher are still in place.
        clearViewModels(graph.viewModels)
        Dispatchers.resetMain()
        server.stop()
    }

    /** MainViewModel as MainComponent builds it. */
    private fun viewModel() = MainViewModel_Factory.create({ preferences }, MainNavigator_Factory.create()).get()

    /**
     * Null when no event arrives within 2 seconds; the tests use this to show consent is not asked
     * for again.
     */
    private fun MainViewModel.nextEvent() = runBlocking { withTimeoutOrNull(2_000) { getStateFlow().event.first() } }

    @Test
    fun trackingConsentIsAskedUntilAnsweredAndAcceptingTurnsTrackingOn() {
        val viewModel = viewModel().also { it.dispatch(MainAction.Init) }
        // With fresh preferences, Init asks for consent.
        assertEquals(DialogCommand.ShowConsentDialog, viewModel.nextEvent())

        viewModel.dispatch(MainAction.TrackingConsentAccept)

        assertTrue(preferences.isTrackingConsentHasBeenDisplayed)
        assertTrue(preferences.isAnalyticsPrefEnabled)
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled())
        // A new view model over the same preferences emits nothing, because the answer is stored.
        assertNull(viewModel().also { it.dispatch(MainAction.Init) }.nextEvent())
    }

    @Test
    fun decliningTheConsentTurnsAnalyticsOff() {
        // Declining is recorded even without Init.
        viewModel().dispatch(MainAction.TrackingConsentDecline)

        assertTrue(preferences.isTrackingConsentHasBeenDisplayed)
        assertFalse(preferences.isAnalyticsPrefEnabled)
    }

    /** The session graph's part MainActivity reaches, with [fragments] for its tabs. */
    private fun installSession(fragments: Map<Class<out Fragment>, Provider<Fragment>>) {
        TestAppGraph.install()
        // Also a MainComponentProvider, through which MainActivity's injection builds its
        // component; each view model request gets a new viewModel() over the shared preferences.
        ComponentAccessor.fromSessionScope = object : Graph, MainComponentProvider {
            override fun getCompositeFragmentFactory() = CompositeFragmentFactory(fragments)
            override fun getCompositeViewModelFactory() = CompositeViewModelFactory(emptyMap())
            override fun mainComponentFactory() = object : MainComponent.Factory {
                override fun create(activityModule: ActivityModule) = object : MainComponent {
                    override fun inject(activity: MainActivity) {
                        MainActivity_MembersInjector.injectViewModelFactory(activity, ViewModelFactory { viewModel() })
                        MainActivity_MembersInjector.injectPushNotificationHandler(activity, PushNotificationHandler_Factory.create().get())
                        MainActivity_MembersInjector.injectStringsProvider(activity, StringsProvider(graph.stack.app))
                    }
                }
            }
        }
    }

    /**
     * The destination travels in the intent, and setup takes the activity through to resumed.
     */
    private fun launch(destination: MainNavigationDestination) =
        Robolectric.buildActivity(MainActivity::class.java, destination.createIntent(graph.stack.app)).setup()

    @Test
    fun launchOpensTheHomeFeedTabThenTheNextDestinationAndAsksForConsent() {
        installSession(mapOf(HomeFragment::class.java to Provider { HomeFragment(ViewModelFactory { graph.homeViewModel() }) }))
        // A game to open after the tab, for which the activity starts GameActivity.
        val game = GameNavigationDestination(GameNavigationDestination.Mode.ExistingGame("g1"))

        val activity = launch(MainNavigationDestination(MainNavigationDestination.Tab.Home, game)).get()

        // The started activity is compared by class name.
        assertEquals("app.cranberry.main.game.GameActivity", shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(R.id.home_fragment, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        assertTrue(idleUntil { "Hi Ann" in composedTexts(activity.window.decorView) })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { preferences.isAnalyticsPrefEnabled && preferences.isTrackingConsentHasBeenDisplayed })
        // Back on the home tab does not finish the activity.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun launchIntentsPickTheTab() {
        // Plain fragments are enough, because only the selected tab is checked.
        installSession(mapOf(HomeFragment::class.java to Provider { Fragment() }, ProfileFragment::class.java to Provider { Fragment() }))

        val controller = launch(MainNavigationDestination(MainNavigationDestination.Tab.Profile))
        val tabs = controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(R.id.profile_fragment, tabs.selectedItemId)

        // A new intent to the running activity switches the tab on the same navigation view.
        controller.newIntent(MainNavigationDestination(MainNavigationDestination.Tab.Home).createIntent(graph.stack.app))
        assertEquals(R.id.home_fragment, tabs.selectedItemId)
    }
}
