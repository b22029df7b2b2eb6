/*
 * Robolectric tests of email verification against a GameServer. verified(code) builds the view
 * model through the generated factories on the session's authorised OkHttp client. It then blocks
 * until the view model reaches a Result state. mailedCode() signs p1 in and has the server's
 * account mail issue a code. The tests check that the mailed code verifies the email and is
 * consumed, and that a wrong code fails and leaves the mailed code stored. A last test gives
 * EmailVerifyActivity a session-scope graph that injects an already verified view model, then
 * checks the rendered texts.
 */
package app.cranberry.main.email_verify

import android.os.Looper
import app.cranberry.composedTexts
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.coroutines.DefaultCoroutineDispatcherProvider
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.fragment.CompositeFragmentFactory
import app.cranberry.core.inject.viewmodel.CompositeViewModelFactory
import app.cranberry.core.network.TestNetworkStack
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory_Factory
import app.cranberry.core.network.injection.RetrofitBuilderModule
import app.cranberry.core.text.StringsProvider
import app.cranberry.idleUntil
import app.cranberry.initFirebase
import app.cranberry.navigation.core.destinations.EmailVerifyNavigationDestination
import emailverifydata.EmailVerifyRepositoryFactory
import emailverifynetwork.*
import emailverifyui.*
import gameserver.GameServer
import gameserver.signIn
import navigation.createIntent
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmailVerifyTest {

    private val server = GameServer().start()
    private val stack = TestNetworkStack(server.url)

    /** Built as the graph builds it, the service on the session's authorised client; it checks [code] at once. */
    private fun verified(code: String): EmailVerifyViewModel {
        initFirebase(stack.app)
        // The authorised Retrofit's call factory is its OkHttpClient; reusing it makes the
        // service's requests go out with the signed-in session.
        val client = stack.authorisedRetrofit().callFactory() as OkHttpClient
        val viewModel = EmailVerifyViewModel_Factory_Impl.create(
            EmailVerifyViewModel_Factory.create(
                { CrossFeatureEventBus() },
                EmailVerifyRepositoryFactory.create(
                    { DefaultCoroutineDispatcherProvider() },
                    EmailVerifyNetworkModule_ProvideServiceFactory.create(
                        { RetrofitBuilderModule.provideRetrofitBuilder(server.url) }, { client },
                        CoroutineCallAdapterFactory_Factory.create(), EmailVerifyNetworkModule_ProvideConverterFactory.create(),
                    ),
                ),
                { StringsProvider(stack.app) },
                EmailVerifyAnalytics_Factory.create(),
            )
        ).get().create(code)
        // idleUntil reports whether the condition became true, so a view model that never reaches
        // Result fails here.
        assertTrue(idleUntil { viewModel.state.currentState is EmailVerifyViewState.Result })
        return viewModel
    }

    /**
     * Casts to Result, which verified has already waited for, and returns its view entity.
     */
    private fun result(code: String) = (verified(code).state.currentState as EmailVerifyViewState.Result).viewEntity

    /** Ann signed in, with the code her registration mail carries. */
    private fun mailedCode(): String {
        server.signIn(stack.session, "p1")
        // The returned code is the one the server stored for p1, which the tests compare against.
        return server.state.accountMail.sendVerificationCode(server.state.account("p1"))
    }

    @After
    fun tearDown() {
        // Runs the Compose work still queued; the next test starts on a cleared looper.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    @Test
    fun codeOfTheRegistrationMailVerifiesTheEmail() {
        assertEquals("Email verified", result(mailedCode()).title)
        // A successful check consumes the code, leaving the server's map empty.
        assertTrue(server.state.accountMail.verificationCodes.isEmpty())
    }

    @Test
    fun wrongCodeShowsTheFailure() {
        val code = mailedCode()

        // A code other than the mailed one; the assertions below show the failed attempt leaves
        // the mailed code in place.
        val failure = result("000000")

        assertEquals("Email not verified", failure.title)
        assertEquals("This verification code is not valid", failure.description)
        // The codes map is keyed by account id.
        assertEquals(mapOf("p1" to code), server.state.accountMail.verificationCodes)
    }

    @Test
    fun verifyScreenShowsTheResult() {
        val viewModel = verified(mailedCode())
        // The activity takes its component from the session scope, so this object injects the
        // test's own view model; the empty composite factories have nothing else to provide.
        ComponentAccessor.fromSessionScope = object : Graph, EmailVerifyComponentProvider {
            override fun getCompositeFragmentFactory() = CompositeFragmentFactory(emptyMap())
            override fun getCompositeViewModelFactory() = CompositeViewModelFactory(emptyMap())
            override fun emailVerifyComponentFactory() = object : EmailVerifyComponent.Factory {
                override fun create(activityModule: ActivityModule) = object : EmailVerifyComponent {
                    override fun inject(activity: EmailVerifyActivity) =
                        EmailVerifyActivity_MembersInjector.injectViewModelFactory(activity, object : EmailVerifyViewModel.Factory {
                            // Ignores the code and returns the view model that is already in its
                            // Result state.
                            override fun create(code: String) = viewModel
                        })
                }
            }
        }
        // The code in the intent has no effect, because the injected factory ignores it.
        val intent = EmailVerifyNavigationDestination("code").createIntent(stack.app)
        val controller = Robolectric.buildActivity(EmailVerifyActivity::class.java, intent).setup()

        assertTrue(idleUntil {
            // composedTexts gathers the texts rendered under the activity's window; both the title
            // and the button label must be present.
            composedTexts(controller.get().window.decorView).containsAll(listOf("Email verified", "Continue"))
        })
        // Takes the activity through the rest of its lifecycle before tearDown drains the looper.
        controller.pause().stop().destroy()
    }
}
