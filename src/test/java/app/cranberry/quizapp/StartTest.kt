/*
 * Runs the start screen's routing against an in-process game server through a test network stack.
 * Each test sets up the session, builds the view model with the graph's generated factories and
 * dispatches Init with an optional launch link. It then reads the destinations from the first
 * Navigate event. The app repository and purchases wrapper are shared with the view model, so
 * tests can check what routing wrote into them. The last test renders StartActivity itself,
 * through a session graph built in the test.
 */
package app.cranberry.quizapp

import app.cranberry.runMainLooper
import androidx.fragment.app.Fragment
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.coroutines.DefaultCoroutineDispatcherProvider
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.fragment.CompositeFragmentFactory
import app.cranberry.core.inject.viewmodel.CompositeViewModelFactory
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.core.network.TestNetworkStack
import app.cranberry.core.text.StringsProvider
import app.cranberry.navigation.core.NavigationDestination
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.cranberry.navigation.core.destinations.LoginSignupNavigationDestination
import app.cranberry.navigation.core.destinations.LoginSignupNavigationDestination.Screen
import app.cranberry.navigation.core.destinations.MainNavigationDestination
import app.cranberry.navigation.core.destinations.ResetPasswordNavigationDestination
import app.cranberry.remote_messages.api.RemoteMessagesRepository
import app.cranberry.composedTexts
import app.cranberry.idleUntil
import gameserver.GameServer
import gameserver.signIn
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import navigation.TestAppGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import platform.PreferencesStorage
import platform.SessionAppRepository
import purchases.PurchasesWrapper
import reviewsdata.ReviewsRepositoryFactory
import reviewsdata.ReviewsService
import service.RemoteMessagesService
import startdata.StartRepositoryFactory
import startnetwork.StartNetworkModule_ProvideServiceFactory
import startui.StartActivity_MembersInjector
import startui.StartViewModel_Factory

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val server = GameServer().start()
    /**
     * Network clients pointed at this test's server. Its session holds the auth token that the
     * tests sign in with or spoil.
     */
    private val stack = TestNetworkStack(server.url)
    private val appRepository = SessionAppRepository(stack.app)
    private val purchases = PurchasesWrapper(stack.app)

    /** Built as the graph builds it, over the session's authorised Retrofit. */
    private fun viewModel(): StartViewModel {
        // One authorised Retrofit is shared by the start, reviews and remote messages services the
        // view model gets.
        val retrofit = stack.authorisedRetrofit()
        // A provider that builds a new default dispatcher provider each time it is asked.
        val dispatchers = Provider<CoroutineDispatcherProvider> { DefaultCoroutineDispatcherProvider() }
        return StartViewModel_Factory.create(
            StartRepositoryFactory.create(dispatchers, StartNetworkModule_ProvideServiceFactory.create { retrofit }),
            { appRepository },
            { PreferencesStorage(stack.app) },
            ReviewsRepositoryFactory.create({ stack.app }, dispatchers, { retrofit.create(ReviewsService::class.java) }),
            { stack.session },
            { StringsProvider(stack.app) },
            { purchases },
            { RemoteMessagesRepository(DefaultCoroutineDispatcherProvider(), retrofit.create(RemoteMessagesService::class.java), stack.session) },
        ).get()
    }

    /**
     * Routes once: it sets the unconfined main dispatcher, dispatches Init with link and waits up
     * to 10 s for the first event. That event must be Navigate, or the cast fails the test.
     */
    private fun route(link: NavigationDestination? = null): List<NavigationDestination> = runBlocking {
        Dispatchers.setMain(Dispatchers.Unconfined)
        val viewModel = viewModel()
        viewModel.dispatch(StartAction.Init(link))
        withTimeout(10_000) { (viewModel.state.event.first() as StartEvent.Navigate).destinations }
    }

    @After
    fun tearDown() {
        runMainLooper()
        Dispatchers.resetMain()
        server.stop()
    }

    @Test
    fun withoutSessionTheWelcomeScreenOpensThenTheLaunchLink() {
        val link = ResetPasswordNavigationDestination("t1")
        // Without a session the welcome splash comes first, and the launch link is kept after it.
        assertEquals(listOf(LoginSignupNavigationDestination(Screen.Splash), link), route(link))
    }

    @Test
    fun refusedTokenEndsTheSession() {
        // A token the server never issued, which routing must clear from the session.
        stack.session.updateAuthToken("not-issued", 0L)
        assertEquals(listOf(LoginSignupNavigationDestination(Screen.Splash)), route())
        assertNull(stack.session.authToken)
    }

    @Test
    fun playerWithoutBirthYearAndLocationGoesToThoseOnboardingSteps() {
        server.signIn(stack.session, "p3")
        // p3's account lacks a birth year and a location, so onboarding asks for both, in that
        // order.
        assertEquals(listOf(LoginSignupNavigationDestination(Screen.Onboarding(listOf("birthYear", "location")))), route())
    }

    @Test
    fun signedInPlayerOpensHomeThenTheLaunchLink() {
        server.signIn(stack.session, "p1")
        val link = GameNavigationDestination(GameNavigationDestination.Mode.ExistingGame("g1"))
        // The link travels inside the home destination rather than being listed after it.
        assertEquals(listOf(MainNavigationDestination(nextDestination = link)), route(link))
        // A signed-in start also stores the player's id and display name and logs purchases in.
        assertEquals("p1", appRepository.meId)
        assertEquals("Ann Lee", appRepository.displayName)
        assertTrue(purchases.isLoggedIn())
    }

    @Test
    fun startScreenShowsTheErrorWhenTheServerCannotBeReached() {
        server.signIn(stack.session, "p1")
        // Stopping the server after sign-in makes the start requests fail, which the screen is
        // expected to show as its no-internet error.
        server.stop()
        TestAppGraph.install()
        // The session graph injects StartActivity with a view model factory that builds
        // viewModel(). The fragment factory only knows a plain Fragment, and the view model
        // factory map is empty.
        ComponentAccessor.fromSessionScope = object : Graph, StartComponentProvider {
            override fun getCompositeFragmentFactory() = CompositeFragmentFactory(mapOf(Fragment::class.java to Provider { Fragment() }))
            override fun getCompositeViewModelFactory() = CompositeViewModelFactory(emptyMap())
            override fun startComponentFactory() = object : StartComponent.Factory {
                override fun create(activityModule: ActivityModule) = object : StartComponent {
                    override fun inject(activity: StartActivity) =
                        StartActivity_MembersInjector.injectViewModelFactory(activity, ViewModelFactory { viewModel() })
                }
            }
        }
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Passes once both texts are on the activity's composed window.
        assertTrue(idleUntil { composedTexts(activity.window.decorView).containsAll(listOf("No internet", "Retry")) })
    }
}
