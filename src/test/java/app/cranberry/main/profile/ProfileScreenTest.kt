/*
 * Renders ProfileScreen inside a compose rule, using a profile fetched from a GameServer started
 * for each test after p1 signs in. The profile goes from the repository through
 * ProfileViewEntityMapper into ProfileState.Content, so the screen receives the same kind of view
 * entity a view model would build. The test then asserts on visible texts and switches tabs by
 * clicking one.
 */
package app.cranberry.main.profile

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.cranberry.core.network.Result
import app.cranberry.design.MainTheme
import app.cranberry.main.FeatureGraph
import app.cranberry.main.profile.ui.ProfileScreen
import app.mapping.ButtonMapper
import gameserver.GameServer
import gameserver.signIn
import kotlinx.coroutines.runBlocking
import medals.MedalEntityMapper
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profiledata.ProfileRepositoryFactory
import profilemapping.ProfileViewEntityMapper_Factory
import profilenetwork.ProfileNetworkModule_ProvideConverterFactory
import profilenetwork.ProfileNetworkModule_ProvideServiceFactory

@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    @get:Rule
    val compose = createComposeRule()

    private val server = GameServer().start()
    private val graph = FeatureGraph(server)
    /**
     * Built from the graph's builder, client and call adapter, so its requests go to this test's
     * server.
     */
    private val profileRepository = ProfileRepositoryFactory.create(
        graph.dispatchers,
        ProfileNetworkModule_ProvideServiceFactory.create(
            graph.builder, graph.client, graph.callAdapter, ProfileNetworkModule_ProvideConverterFactory.create(),
        ),
    ).get()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The tall-screen qualifier gives the layout room to compose every row the assertions look
     * for.
     */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun profileScreenShowsTheHeaderAndTheChosenTab() {
        // Signs in before fetching, so the request runs as p1.
        server.signIn(graph.stack.session, "p1")
        // The fetch finishes before anything is composed; a result other than Success fails the
        // cast.
        val profile = runBlocking { profileRepository.fetchProfile("bob") } as Result.Success
        val mapper = ProfileViewEntityMapper_Factory.create({ ButtonMapper() }, { MedalEntityMapper(graph.medals) }).get()
        // The empty trailing lambda drops any callback the view entity invokes.
        val view = mapper.toProfileView(true, mutableStateOf(false), profile.value) {}
        compose.setContent { MainTheme { ProfileScreen(ProfileState.Content(view)) {} } }

        compose.onNodeWithText("Bob Stone").assertExists()
        compose.onNodeWithText("@bob").assertExists()
        compose.onNodeWithText("History").assertExists()
        // The Win rate text is only composed after the click has switched to the Facts tab.
        compose.onNodeWithText("Facts").performClick()
        compose.onNodeWithText("Win rate").assertExists()
    }

}
