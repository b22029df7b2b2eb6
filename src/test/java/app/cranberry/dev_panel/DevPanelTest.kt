/*
 * Tests the developer panel: typing the pass code unlocks its content, and applying a new network
 * environment stores it and emits a toast, then finish. On screen, a wrong code shows the lock
 * prompt while the right one lists the environments. The view model comes from its generated
 * factory with a real AppConfig and SessionAppRepository and a session seeded with a token.
 * panelTexts hands that view model to DevPanelActivity through an object set as
 * ComponentAccessor.fromSessionScope and types into it before the screen is first drawn.
 */
package app.cranberry.dev_panel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cranberry.composedTexts
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.app_config.AppConfig
import app.cranberry.core.app_config.NetworkEnvironment
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.fragment.CompositeFragmentFactory
import app.cranberry.core.inject.viewmodel.CompositeViewModelFactory
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.core.network.session.SessionManager
import app.cranberry.idleUntil
import devpanelui.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.SessionAppRepository

@RunWith(RobolectricTestRunner::class)
class DevPanelTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Seeded so the panel's session values hold AUTH_TOKEN token-1.
     */
    private val session = SessionManager(app).apply { updateAuthToken("token-1", 7L) }

    /** Built as the graph builds it. */
    private fun viewModel(): DevPanelViewModel =
        DevPanelViewModel_Factory.create({ AppConfig(app) }, { SessionAppRepository(app) }, { session }).get()

    /**
     * Sends each character as its own PassCodeInput of one character.
     */
    private fun DevPanelViewModel.type(code: String) = code.forEach { dispatch(DevPanelAction.PassCodeInput("$it")) }

    /** The panel on the screen, its view model typed into before the screen is first drawn. */
    private fun panelTexts(passCode: String): List<String> {
        val viewModel = viewModel()
        // DevPanelActivity's injection goes through this object: its component injects a
        // ViewModelFactory that returns the view model built above, so the code typed into it is
        // what the screen shows.
        ComponentAccessor.fromSessionScope = object : Graph, DevPanelComponentProvider {
            override fun getCompositeFragmentFactory() = CompositeFragmentFactory(emptyMap())
            override fun getCompositeViewModelFactory() = CompositeViewModelFactory(emptyMap())
            override fun devPanelComponentFactory() = object : DevPanelComponent.Factory {
                override fun create(activityModule: ActivityModule) = object : DevPanelComponent {
                    override fun inject(startActivity: DevPanelActivity) =
                        DevPanelActivity_MembersInjector.injectViewModelFactory(startActivity, ViewModelFactory { viewModel })
                }
            }
        }
        // Only created here, so the typed code is in the view model's state before start and
        // resume draw the screen.
        val controller = Robolectric.buildActivity(DevPanelActivity::class.java).create()
        viewModel.type(passCode)
        controller.start().resume().visible()
        // The texts appear only once work comes back to the main looper, so this polls until some
        // are composed, for at most 10 s.
        idleUntil { composedTexts(controller.get().window.decorView).isNotEmpty() }
        val texts = composedTexts(controller.get().window.decorView)
        // Drives the activity to destroyed; each call builds a fresh one.
        controller.pause().stop().destroy()
        return texts
    }

    @After
    fun tearDown() {
        // Runs the Compose work still queued; the next test starts on a cleared looper.
        shadowOf(Looper.getMainLooper()).idle()
        // Undoes the setMain of the first test.
        Dispatchers.resetMain()
    }

    @Test
    fun passCodeOpensThePanelWhereANewEnvironmentIsAppliedThenTheAppRestarts() = runBlocking {
        // Unconfined Main runs the view model's Main work at once on the calling thread, so
        // currentState holds the unlocked content right after typing.
        Dispatchers.setMain(Dispatchers.Unconfined)
        val viewModel = viewModel()
        viewModel.dispatch(DevPanelAction.Init)

        // With "4562" the state turns to Content, showing DEV as the environment in use.
        viewModel.type("4562")
        val viewEntity = (viewModel.storeFlow.currentState as DevPanelViewState.Content).viewEntity
        assertEquals(NetworkEnvironment.DEV, viewEntity.currentEnvironment)
        assertEquals("token-1", viewEntity.sessionManagerValues["AUTH_TOKEN"])
        // Chooses STAGING through the entity's mutable state, which ApplyChanges then uses.
        viewEntity.updatedEnvironment.value = NetworkEnvironment.STAGING
        viewModel.dispatch(DevPanelAction.ApplyChanges)

        // take(2) ends the collection after the toast and finish arrive in this order; withTimeout
        // fails the test if they take longer than 5 s.
        assertEquals(
            listOf(DevPanelEvent.ShowToast("Environment change need the app to be restarted!"), DevPanelEvent.Finish),
            withTimeout(5_000) { viewModel.storeFlow.event.take(2).toList() },
        )
        // A new AppConfig reads STAGING, so the choice was stored beyond the view model's
        // instance.
        assertEquals(NetworkEnvironment.STAGING, AppConfig(app).networkEnvironment)
    }

    @Test
    fun wrongPassCodeKeepsThePanelLockedAndTheRightOneShowsTheEnvironments() {
        // Each panelTexts call builds its own view model and activity, so the two codes are typed
        // separately.
        assertTrue("Enter the pass code" in panelTexts("1234"))
        assertTrue(panelTexts("4562").containsAll(listOf("In use: DEV", "STAGING", "Apply")))
    }
}
