/*
 * Checks the forgot-password sheet and the reset-password screen against a GameServer that each
 * test instance starts and tearDown stops. Both view models are built by hand from their generated
 * factories on the authorised OkHttp client. Every crouton they ask to show is kept in shown. Most
 * tests dispatch actions and wait for a crouton, which signals that the server replied. They then
 * compare the emitted event, the crouton text and the accounts the server holds. The two screen
 * tests instead replace ComponentAccessor.fromSessionScope with a Graph serving the hand-built
 * view models, launch the activity and wait for its Compose texts.
 */
package app.cranberry.forgot_password

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.cranberry.composedTexts
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.coroutines.DefaultCoroutineDispatcherProvider
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.fragment.CompositeFragmentFactory
import app.cranberry.core.inject.viewmodel.CompositeViewModelFactory
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.core.network.TestNetworkStack
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory_Factory
import app.cranberry.core.network.injection.RetrofitBuilderModule
import app.cranberry.core.text.StringsProvider
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.idleUntil
import app.cranberry.initFirebase
import app.cranberry.main.reset_password.*
import app.cranberry.navigation.core.destinations.ForgotPasswordNavigationDestination
import app.cranberry.navigation.core.destinations.ResetPasswordNavigationDestination
import app.crouton.CroutonViewEntity
import common.CroutonHost
import forgotpassworddata.ForgotPasswordRepositoryFactory
import forgotpasswordnetwork.*
import forgotpasswordui.*
import gameserver.GameServer
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.createIntent
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.SessionAppRepository
import resetpassworddata.*
import resetpasswordnetwork.*
import resetpasswordui.*

/** Forgot password (the sheet mails a reset link) and reset password (the link's token sets a new one). */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    // Started as the instance is built, and JUnit makes a new instance for each test, so each test
    // sees fresh server state.
    private val server = GameServer().start()
    private val stack = TestNetworkStack(server.url)
    // The authorised Retrofit's call factory, cast to OkHttpClient so both network modules share
    // the authorised stack's client; the cast throws if that factory is of another type.
    private val client = stack.authorisedRetrofit().callFactory() as OkHttpClient
    // Every get() builds a new Retrofit builder pointed at this test's server.
    private val builder = Provider { RetrofitBuilderModule.provideRetrofitBuilder(server.url) }
    // Croutons in the order requested, with the delay argument ignored; tests treat this list
    // becoming non-empty as the sign that a request was answered.
    private val shown = mutableListOf<CroutonViewEntity>()
    private val crouton = object : CroutonHost {
        override fun showCrouton(croutonViewEntity: CroutonViewEntity, customDelay: Long?) {
            shown += croutonViewEntity
        }
    }

    // Both view models are built as the graph builds them, their services on the authorised client.
    private fun forgotViewModel() = ForgotPasswordViewModel_Factory.create(
        { server.url },
        { SessionAppRepository(stack.app) },
        ForgotPasswordRepositoryFactory.create(
            { DefaultCoroutineDispatcherProvider() },
            ForgotPasswordNetworkModule_ProvideServiceFactory.create(
                builder, { client }, CoroutineCallAdapterFactory_Factory.create(), ForgotPasswordNetworkModule_ProvideConverterFactory.create(),
            ),
        ),
        { crouton },
        { StringsProvider(stack.app) },
        ForgotPasswordAnalytics_Factory.create(),
    ).get()

    // The generated Impl turns the view model factory into the assisted factory, which receives
    // the reset token later through create(token); get() unwraps it from its provider. Each view
    // model built this way gets a fresh event bus.
    private fun resetViewModelFactory() = ResetPasswordViewModel_Factory_Impl.create(
        ResetPasswordViewModel_Factory.create(
            { CrossFeatureEventBus() },
            ResetPasswordRepositoryFactory.create(
                { DefaultCoroutineDispatcherProvider() },
                ResetPasswordNetworkModule_ProvideServiceFactory.create(
                    builder, { client }, CoroutineCallAdapterFactory_Factory.create(), ResetPasswordNetworkModule_ProvideConverterFactory.create(),
                ),
            ),
            { StringsProvider(stack.app) },
            { crouton },
            ResetPasswordAnalytics_Factory.create(),
        )
    ).get()

    // Returns only after a crouton has appeared, so the server has answered the submit. Because
    // shown keeps earlier croutons, a second call in one test needs shown cleared first, or this
    // wait passes at once.
    private fun reset(token: String, password: String) = resetViewModelFactory().create(token).apply {
        dispatch(ResetPasswordAction.PasswordChanged(password))
        dispatch(ResetPasswordAction.Submit)
        assertTrue(idleUntil { shown.isNotEmpty() })
    }

    @After
    fun tearDown() {
        // Runs the Compose work still queued; the next test starts on a cleared looper.
        shadowOf(Looper.getMainLooper()).idle()
        // Stopped only after the looper above has drained.
        server.stop()
    }

    @Test
    fun resetLinkIsMailedThenTheSheetCloses() {
        val viewModel = forgotViewModel()
        // Init seeds the sheet's email, so Submit sends it without any typing.
        viewModel.dispatch(ForgotPasswordAction.Init("ann@example.com"))
        viewModel.dispatch(ForgotPasswordAction.Submit)

        assertTrue(idleUntil { shown.isNotEmpty() })
        // first() blocks until the view model emits an event; the wait above ensures the reply has
        // already arrived.
        assertEquals(ForgotPasswordEvent.Dismiss, runBlocking { viewModel.state.event.first() })
        assertEquals("Check your email", shown.single().title)
        // The only token on the server belongs to account p1, so exactly one link was mailed, to
        // that account.
        assertEquals(listOf("p1"), server.state.accountMail.resetTokens.values.toList())
    }

    @Test
    fun invalidEmailShowsTheErrorAndSendsNothing() {
        val viewModel = forgotViewModel()
        // Init(null) opens the sheet empty; validation rejects the address typed next, as the
        // Error state below shows.
        viewModel.dispatch(ForgotPasswordAction.Init(null))
        viewModel.dispatch(ForgotPasswordAction.EmailChanged("ann@example"))
        viewModel.dispatch(ForgotPasswordAction.Submit)

        // Read straight after Submit with no wait, because the rejection happens locally, and the
        // empty token map below shows nothing reached the server.
        val viewEntity = (viewModel.state.currentState as ForgotPasswordViewState.Content).viewEntity
        assertEquals(TextFieldViewState.Error("ann@example", "Enter a valid email address"), viewEntity.emailState.value)
        assertFalse(viewEntity.buttonEnabled.value)
        assertTrue(server.state.accountMail.resetTokens.isEmpty())
    }

    @Test
    fun sheetOpensWithTheEmailTypedOnTheLogInScreen() {
        // Firebase must be set up before the activity starts.
        initFirebase(stack.app)
        lateinit var viewModel: ForgotPasswordViewModel
        // A global that the activity's injection reads. This graph knows only
        // ForgotPasswordFragment, and its provider stores the view model it builds so the test can
        // inspect it. Reading viewModel before the sheet exists would throw, since it is lateinit.
        ComponentAccessor.fromSessionScope = object : Graph {
            override fun getCompositeFragmentFactory() = CompositeFragmentFactory(mapOf(
                ForgotPasswordFragment::class.java to Provider<Fragment> {
                    ForgotPasswordFragment(ViewModelFactory { forgotViewModel().also { viewModel = it } })
                }
            ))
            override fun getCompositeViewModelFactory() = CompositeViewModelFactory(emptyMap())
        }
        // The destination carries the email into the intent that the container activity reads.
        val intent = ForgotPasswordNavigationDestination("ann@example.com").createIntent(stack.app)
        val controller = Robolectric.buildActivity(ForgotPasswordContainerActivity::class.java, intent).setup()
        // single() also asserts that the container holds exactly one fragment, the sheet.
        val sheet = controller.get().supportFragmentManager.fragments.single() as DialogFragment

        assertTrue(idleUntil {
            // The sheet draws in its dialog's own window, so its texts are searched there and not
            // in the activity's window.
            composedTexts(sheet.requireDialog().window!!.decorView).containsAll(listOf("Forgot password?", "Send reset link"))
        })
        val viewEntity = (viewModel.state.currentState as ForgotPasswordViewState.Content).viewEntity
        // The email from the intent prefills the field.
        assertEquals(TextFieldViewState.Text("ann@example.com"), viewEntity.fieldState.value)
        sheet.dismiss()
        // Dismissing the sheet finishes its container asynchronously, hence the wait.
        assertTrue(idleUntil { controller.get().isFinishing })
        controller.pause().stop().destroy()
    }

    @Test
    fun tokenOfTheMailedLinkSetsThePasswordThatThenLogsIn() {
        // The token comes straight from the server, skipping the forgot-password step.
        val token = server.state.accountMail.sendResetLink(server.state.account("p1"))

        val viewModel = reset(token, "newsecret")

        assertEquals(ResetPasswordEvent.Finish, runBlocking { viewModel.state.event.first() })
        assertEquals("Password changed", shown.single().title)
        // Looked up by p1's email, showing the new password reached that account.
        assertEquals("newsecret", server.state.accountByEmail("ann@example.com")!!.password)
    }

    @Test
    fun usedTokenIsRefused() {
        val token = server.state.accountMail.sendResetLink(server.state.account("p1"))
        // The first reset spends the token; clearing shown makes the second call wait for its own
        // crouton.
        reset(token, "newsecret")
        shown.clear()

        reset(token, "othersecret")

        assertEquals("This reset link is no longer valid", shown.single().description)
        // The refused attempt left the first new password in place.
        assertEquals("newsecret", server.state.account("p1").password)
    }

    @Test
    fun resetScreenAsksForTheNewPassword() {
        initFirebase(stack.app)
        // Also a ResetPasswordComponentProvider, since ResetPasswordActivity injects itself
        // through that component; the activity module is ignored and the hand-built factory is
        // injected instead.
        ComponentAccessor.fromSessionScope = object : Graph, ResetPasswordComponentProvider {
            override fun getCompositeFragmentFactory() = CompositeFragmentFactory(emptyMap())
            override fun getCompositeViewModelFactory() = CompositeViewModelFactory(emptyMap())
            override fun resetPasswordComponentFactory() = object : ResetPasswordComponent.Factory {
                override fun create(activityModule: ActivityModule) = object : ResetPasswordComponent {
                    override fun inject(activity: ResetPasswordActivity) =
                        ResetPasswordActivity_MembersInjector.injectViewModelFactory(activity, resetViewModelFactory())
                }
            }
        }
        // Nothing is submitted here, so the server never checks this token.
        val intent = ResetPasswordNavigationDestination("t1").createIntent(stack.app)
        val controller = Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup()

        assertTrue(idleUntil {
            composedTexts(controller.get().window.decorView).containsAll(listOf("New password", "Change password"))
        })
        controller.pause().stop().destroy()
    }
}
