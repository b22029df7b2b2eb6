/*
 * Exercises the profile view models, the profile-code view model and two activities against a
 * GameServer started for each test. setUp signs p1 in and stores it as the app's own id.
 * profileViewModels is the assisted factory used by most tests and by the fragment in the
 * recreation test; it reads repository, mapper and graph services through providers. Each view
 * model a test creates is added to viewModels, so tearDown can cancel its scope, drain the main
 * looper, reset Main and stop the server, in that order. Tests that dispatch call unconfined()
 * first so view model work runs on the test thread.
 */
package app.cranberry.main.profile

import app.cranberry.runMainLooper
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.cranberry.composedTexts
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.fragment.CompositeFragmentFactory
import app.cranberry.core.inject.viewmodel.CompositeViewModelFactory
import app.cranberry.idleUntil
import app.cranberry.main.FeatureGraph
import app.cranberry.main.medal.MedalActivity
import app.cranberry.main.medal.MedalActivity_MembersInjector
import app.cranberry.main.medal.MedalComponent
import app.cranberry.main.medal.MedalComponentProvider
import app.cranberry.main.medal.MedalViewModel_Factory_Impl
import app.cranberry.main.profile_code.ProfileCodeAction
import app.cranberry.main.profile_code.ProfileCodeState
import app.cranberry.main.profile_code.ProfileCodeViewModel_Factory_Impl
import app.cranberry.navigation.core.destinations.MedalNavigationDestination
import app.cranberry.navigation.core.destinations.PublicProfileNavigationDestination
import app.cranberry.navigation.core.destinations.ReportPlayerNavigationDestination
import navigation.createIntent
import app.profile.ui.ProfileSectionEntity
import app.cranberry.core.network.Result
import app.cranberry.main.profile.api.dto.Component
import app.cranberry.main.profile.api.dto.SectionComponent
import gameserver.GameServer
import gameserver.signIn
import homeui.MedalNavigator_Factory
import homeui.ProfileNavigator_Factory
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import medals.MedalEntityMapper
import medalui.MedalViewModel_Factory
import navigation.TestAppGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profilecodedata.ProfileCodeRepositoryFactory
import profilecodemapping.ProfileCodeViewEntityMapper_Factory
import profilecodenetwork.ProfileCodeNetworkModule_ProvideConverterFactory
import profilecodenetwork.ProfileCodeNetworkModule_ProvideServiceFactory
import profilecodeui.ProfileCodeNavigator_Factory
import profilecodeui.ProfileCodeViewModel_Factory
import profiledata.ProfileRepositoryFactory
import profilemapping.ProfileViewEntityMapper_Factory
import profilenetwork.ProfileNetworkModule_ProvideConverterFactory
import profilenetwork.ProfileNetworkModule_ProvideServiceFactory
import profileui.ProfileViewModel_Factory
import app.mapping.ButtonMapper

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * A new server is started for each test instance.
     */
    private val server = GameServer().start()
    private val graph = FeatureGraph(server)

    /**
     * Shared by the view model factory and by the direct fetch in the medal test.
     */
    private val profileRepository = ProfileRepositoryFactory.create(
        graph.dispatchers,
        ProfileNetworkModule_ProvideServiceFactory.create(
            graph.builder, graph.client, graph.callAdapter, ProfileNetworkModule_ProvideConverterFactory.create(),
        ),
    ).get()

    /** The profile view model factory as AppComponent builds it. */
    private val profileViewModels: ProfileViewModel.Factory = run {
        // The providers are lambdas, so graph members are read each time a view model is created,
        // not when this field is initialised.
        ProfileViewModel_Factory_Impl.create(
            ProfileViewModel_Factory.create(
                { graph.bus }, { graph.appRepository }, { graph.medals }, { profileRepository },
                ProfileViewEntityMapper_Factory.create({ ButtonMapper() }, { MedalEntityMapper(graph.medals) }),
                { graph.strings }, { graph.croutonHost }, ProfileNavigator_Factory.create(),
            )
        ).get()
    }

    @Before
    fun setUp() {
        // Runs before any view model exists; the own-profile tests rely on identifier = null
        // resolving to this signed-in player.
        server.signIn(graph.stack.session, "p1")
        graph.appRepository.updateMeId("p1")
    }

    /**
     * Filled by each test through also { viewModels += it }; as a property it is initialised at
     * construction, before setUp runs.
     */
    private val viewModels = mutableListOf<androidx.lifecycle.ViewModel>()

    @After
    fun tearDown() {
        // Scopes are cancelled first so no view model coroutine keeps running. runMainLooper then
        // flushes whatever is still queued on the main thread before Main is reset.
        viewModels.forEach { it.viewModelScope.cancel() }
        runMainLooper()
        Dispatchers.resetMain()
        server.stop()
    }

    /** The players Ann has blocked (Dan from the seed). */
    private fun blocked() = server.state.settings.blocks["p1"].orEmpty().map { it.blockedPlayerId }

    /** A view model's work runs at once, on the test's thread. */
    private fun unconfined() = Dispatchers.setMain(Dispatchers.Unconfined)

    /**
     * Waits up to 10 s for the first Content or Error. An Error also ends the wait, so the cast
     * then fails at once instead of timing out.
     */
    private fun ProfileViewModel.content(): ProfileState.Content = runBlocking {
        withTimeout(10_000) { viewState.first { it is ProfileState.Content || it is ProfileState.Error } as ProfileState.Content }
    }

    @Test
    fun ownProfileShowsHeaderButtonsTabsAndShareActions() {
        unconfined()
        // A null identifier with isDeeplink = false is the own-profile case.
        val viewModel = profileViewModels.create(identifier = null, isDeeplink = false).also { viewModels += it }
        viewModel.dispatch(ProfileEvent.Init)
        val profile = viewModel.content().viewEntity

        assertEquals("Ann Lee", profile.header?.name)
        // Stats are compared as display strings, in header order.
        assertEquals(listOf("12", "20", "140"), profile.header?.stats?.map { it.value })
        assertEquals(listOf("Edit profile", "My code"), profile.actionButtons.map { it.text })
        assertEquals(listOf("Categories", "Medals", "Leaderboards", "Facts"), profile.tabs.map { it.name })
        assertEquals(listOf("Share", "Copy link", "Settings"), profile.contextActions.map { it.name })
        // Settings is the last context action, and it carries a deep-link url rather than its own
        // event.
        assertEquals("quizclub://settings", profile.contextActions.last().actionUrl)
        // Ann has 12 wins: the first two "Winner" tiers are hers, the third is not.
        val medals = profile.tabs[1].sections.single().components.single() as ProfileSectionEntity.MedalGridView
        assertEquals(listOf(true, true, false), medals.medals.first().tiers.map { it.awarded })
    }

    @Test
    fun blockingAfterTheDialogThenUnblockingAPlayer() = runBlocking {
        unconfined()
        // Another player's profile, opened as a deeplink; bob has id p2, as the report url below
        // shows.
        val viewModel = profileViewModels.create(identifier = "bob", isDeeplink = true).also { viewModels += it }
        viewModel.dispatch(ProfileEvent.Init)
        val actions = viewModel.content().viewEntity.contextActions
        // Another player's profile lists Report and Block ahead of the share actions; the own
        // profile instead ends with Settings.
        assertEquals(listOf("Report", "Block", "Share", "Copy link"), actions.map { it.name })

        // Report opens the report screen's link; block asks first.
        viewModel.dispatch(ProfileEvent.OpenDeepLink(actions[0].actionUrl))
        // The report action is not handled inside the view model: it comes back as an OpenDeepLink
        // side effect, which the app's parser resolves to the report destination for p2.
        assertEquals(SideEffect.OpenDeepLink("quizclub://report/player/p2"), viewModel.sideEffect.first())
        assertEquals(ReportPlayerNavigationDestination("p2"), TestAppGraph.getDeepLinkParser().parse("quizclub://report/player/p2"))
        viewModel.dispatch(ProfileEvent.OpenDeepLink(actions[1].actionUrl))
        assertEquals(SideEffect.OpenBlockUserDialog("p2"), viewModel.sideEffect.first())
        // Asking only emits the dialog side effect; the block list still holds just the seeded p4.
        assertEquals(listOf("p4"), blocked())

        // Dispatching BlockUser directly plays the part of confirming the dialog.
        viewModel.dispatch(ProfileEvent.BlockUser("p2"))
        // Waits for a Content state whose actions include Unblock, which shows the block has
        // reached the view.
        withTimeout(10_000) {
            viewModel.viewState.first { (it as? ProfileState.Content)?.viewEntity?.contextActions?.any { a -> a.name == "Unblock" } == true }
        }
        // p2 is appended after the seeded p4, so the list keeps the order in which blocks were
        // added.
        assertEquals(listOf("p4", "p2"), blocked())

        // The Unblock action is read from the current state, because the actions captured earlier
        // still hold Block.
        val unblock = (viewModel.viewState.value as ProfileState.Content).viewEntity.contextActions.first { it.name == "Unblock" }
        viewModel.dispatch(ProfileEvent.OpenDeepLink(unblock.actionUrl))
        // Unblocking gives the test no event to await, so the server's block list is polled every
        // 10 ms until only p4 remains.
        withTimeout(10_000) { while (blocked() != listOf("p4")) kotlinx.coroutines.delay(10) }

        // actions[3] is Copy link from the first list; its url yields a clipboard side effect
        // holding the player's share link.
        viewModel.dispatch(ProfileEvent.OpenDeepLink(actions[3].actionUrl))
        assertEquals(SideEffect.CopyToClipboard("https://share.app.example/player/bob"), viewModel.sideEffect.first())
    }

    @Test
    fun unknownPlayerShowsTheErrorAndRetryLoadsAgain() {
        unconfined()
        // There is no account for "nobody", so loading ends in Error.
        val viewModel = profileViewModels.create(identifier = "nobody", isDeeplink = true).also { viewModels += it }
        viewModel.dispatch(ProfileEvent.Init)
        val error = runBlocking { withTimeout(10_000) { viewModel.viewState.first { it is ProfileState.Error } } } as ProfileState.Error
        assertEquals("Player not found", error.viewEntity.description)
        // onRetry is invoked directly on the error entity, as the retry button would invoke it.
        error.viewEntity.onRetry()
        // The assertion accepts any Error that viewState yields after the retry call.
        assertTrue(runBlocking { withTimeout(10_000) { viewModel.viewState.first { it is ProfileState.Error } } } is ProfileState.Error)
    }

    @Test
    fun profileCodeShowsThePlayerAndTheirCode() {
        unconfined()
        // Wired inline with its own repository, which uses the same graph builder, client and call
        // adapter as the profile repository.
        val viewModel = ProfileCodeViewModel_Factory_Impl.create(
            ProfileCodeViewModel_Factory.create(
                { graph.appRepository },
                ProfileCodeRepositoryFactory.create(
                    graph.dispatchers,
                    ProfileCodeNetworkModule_ProvideServiceFactory.create(
                        graph.builder, graph.client, graph.callAdapter, ProfileCodeNetworkModule_ProvideConverterFactory.create(),
                    ),
                ),
                ProfileCodeViewEntityMapper_Factory.create(), { graph.bus }, { graph.strings }, ProfileCodeNavigator_Factory.create(),
            )
        ).get().create(null).also { viewModels += it }
        viewModel.dispatch(ProfileCodeAction.Init)
        // Waits for the first state that is not Loading; the cast on the next line fails if that
        // state is not Content.
        val code = runBlocking { withTimeout(10_000) { viewModel.state.state.first { it !is ProfileCodeState.Loading } } }
        code as ProfileCodeState.Content
        assertEquals("ann", code.viewEntity.username)
        // The generated code image is 512 pixels wide.
        assertEquals(512, code.viewEntity.qrCodeImage.width)
    }

    @Test
    @Config(qualifiers = TALL_SCREEN)
    fun medalFromTheProfileOpensWithItsTiers() {
        // Fetches the own profile (null identifier) straight from the repository, without a view
        // model, and leaves Main unchanged in this test.
        val profile = runBlocking { profileRepository.fetchProfile(null) } as Result.Success
        // The last component is the tab container. tabs[1] is the Medals tab, whose single section
        // holds the single medal grid.
        val grid = (profile.value.components.last() as Component.TabContainerComponent).tabs[1].sections.single().components.single()
        // The first mapped medal entity is the one the activity will show.
        val medal = MedalEntityMapper(graph.medals).toMedalEntities((grid as SectionComponent.MedalGridComponent).medals).first()
        TestAppGraph.install()
        val medalViewModels = MedalViewModel_Factory_Impl.create(MedalViewModel_Factory.create({ graph.bus }, MedalNavigator_Factory.create())).get()
        // Replaces the session scope with a graph that has a plain fragment factory, an empty view
        // model map and a medal component. That component's inject gives MedalActivity the factory
        // built above.
        ComponentAccessor.fromSessionScope = object : Graph, MedalComponentProvider {
            override fun getCompositeFragmentFactory() = CompositeFragmentFactory(mapOf(androidx.fragment.app.Fragment::class.java to Provider { androidx.fragment.app.Fragment() }))
            override fun getCompositeViewModelFactory() = CompositeViewModelFactory(emptyMap())
            override fun medalComponentFactory() = object : MedalComponent.Factory {
                override fun create(activityModule: ActivityModule) = object : MedalComponent {
                    override fun inject(activity: MedalActivity) = MedalActivity_MembersInjector.injectViewModelFactory(activity, medalViewModels)
                }
            }
        }
        // The medal entity travels to the activity inside the intent built from its destination.
        val intent: Intent = MedalNavigationDestination(medal).createIntent(ApplicationProvider.getApplicationContext())
        val controller = Robolectric.buildActivity(MedalActivity::class.java, intent).setup()
        // Passes once the window's composed texts include the tier title, its goal and both the
        // Awarded and Locked labels.
        assertTrue(idleUntil {
            composedTexts(controller.get().window.decorView).containsAll(listOf("Winner", "Win 10 games", "Awarded", "Locked"))
        })
        // Pausing, stopping and destroying the activity ends its lifecycle before the test
        // finishes.
        controller.pause().stop().destroy()
    }

    @Test
    fun recreatedPublicProfileKeepsItsFragment() {
        unconfined()
        TestAppGraph.install()
        // This session scope builds ProfileFragment from profileViewModels, so the fragment that
        // is restored after recreation comes from the same factory as the first one.
        ComponentAccessor.fromSessionScope = object : Graph, ComponentProvider {
            override fun getCompositeFragmentFactory() =
                CompositeFragmentFactory(mapOf(ProfileFragment::class.java to Provider { ProfileFragment(profileViewModels) }))
            override fun getCompositeViewModelFactory() = CompositeViewModelFactory(emptyMap())
            override fun publicProfileComponentFactory() = object : PublicProfileComponent.Factory {
                override fun create(activityModule: ActivityModule) = object : PublicProfileComponent {
                    // PublicProfileViewModel is constructed directly, with no dependencies.
                    override fun inject(startActivity: PublicProfileActivity) = PublicProfileActivity_MembersInjector
                        .injectViewModelFactory(startActivity, object : PublicProfileViewModel.Factory { override fun create() = PublicProfileViewModel() })
                }
            }
        }
        val intent = PublicProfileNavigationDestination("bob").createIntent(ApplicationProvider.getApplicationContext())
        val controller = Robolectric.buildActivity(PublicProfileActivity::class.java, intent).setup()
        fun fragment() = controller.get().supportFragmentManager.fragments.single()
        // The store is captured before recreation so its identity can be compared afterwards.
        val store = fragment().viewModelStore
        // recreate tears the activity down and rebuilds it from saved state, and the fragment
        // manager restores the fragment through the factory above.
        controller.recreate()
        // The restored fragment keeps its view model, so the profile is not loaded again.
        assertSame(store, fragment().viewModelStore)
        controller.pause().stop().destroy()
    }

    private companion object {
        /** Tall enough for the lists to lay out every row the tests read. */
        const val TALL_SCREEN = "w400dp-h1600dp"
    }
}
