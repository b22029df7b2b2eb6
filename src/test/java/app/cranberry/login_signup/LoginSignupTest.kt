/*
 * Drives the login and signup view model against a GameServer started for each test. It covers the
 * welcome screen, email log-in and registration, the onboarding steps, notifications and Google
 * sign-in. The view model is built lazily from generated factories on a plain ComponentActivity,
 * and every crouton it requests is kept in croutons. dispatch sends actions and then drains the
 * main looper once, which settles local state changes; await waits for changes that depend on a
 * server reply. Assertions compare the view model's state, events and navigation destinations with
 * what the server, session and app repository stored, and the last test launches
 * LoginSignupActivity through a replaced session graph.
 */
package app.cranberry.login_signup

import app.cranberry.initFirebase
import app.cranberry.runMainLooper
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.cranberry.composedTexts
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.app_config.AppConfig
import app.cranberry.core.app_config.NetworkEnvironment
import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.coroutines.DefaultCoroutineDispatcherProvider
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.fragment.CompositeFragmentFactory
import app.cranberry.core.inject.viewmodel.CompositeViewModelFactory
import app.cranberry.core.network.TestNetworkStack
import app.cranberry.core.text.StringsProvider
import app.cranberry.data.dto.PlayerDto
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.idleUntil
import app.cranberry.navigation.core.destinations.DevPanelNavigationDestination
import app.cranberry.navigation.core.destinations.ForgotPasswordNavigationDestination
import app.cranberry.navigation.core.destinations.LoginSignupNavigationDestination.Screen
import app.cranberry.navigation.core.destinations.MainNavigationDestination
import app.cranberry.remote_messages.api.RemoteMessagesRepository
import app.crouton.CroutonViewEntity
import gameserver.GameServer
import gameserver.signIn
import java.time.Duration
import java.time.Year
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import loginsignupdata.LoginSignupRepositoryFactory
import loginsignupnetwork.LoginSignupNetworkModule_ProvideAuthorisedServiceFactory
import loginsignupnetwork.LoginSignupNetworkModule_ProvideUnauthorisedServiceFactory
import loginsignupui.LoginSignupTracking_Factory
import loginsignupui.LoginSignupViewModel_Factory
import navigation.TestAppGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import platform.SessionAppRepository
import purchases.PurchasesWrapper
import service.RemoteMessagesService

@RunWith(RobolectricTestRunner::class)
class LoginSignupTest {

    /**
     * Started for each test instance and stopped in tearDown.
     */
    private val server = GameServer().start()
    private val stack = TestNetworkStack(server.url)
    /**
     * Kept as a field so the log-in test can read the identity the view model stores in it.
     */
    private val appRepository = SessionAppRepository(stack.app)
    /**
     * Shared with the view model so isLoggedIn can be checked after log-in.
     */
    private val purchases = PurchasesWrapper(stack.app)
    private val croutons = mutableListOf<CroutonViewEntity>()
    private val croutonHost = object : common.CroutonHost {
        override fun showCrouton(croutonViewEntity: CroutonViewEntity, customDelay: Long?) {
            croutons += croutonViewEntity
        }
    }

    /**
     * Runs after the fields above, in declaration order, and before the lazy factory, activity and
     * view model below are first read, so Firebase is set up before any of them exists.
     */
    init {
        initFirebase(stack.app)
    }

    /** The view model's assisted factory, built as AppComponent builds it. */
    private val factory: LoginSignupViewModel.Factory by lazy {
        val dispatchers = Provider<CoroutineDispatcherProvider> { DefaultCoroutineDispatcherProvider() }
        // Both Retrofits are built once and captured, so every service the providers create shares
        // them.
        val unauthorised = stack.unauthorisedRetrofit()
        val authorised = stack.authorisedRetrofit()
        val repository = LoginSignupRepositoryFactory.create(
            dispatchers,
            LoginSignupNetworkModule_ProvideUnauthorisedServiceFactory.create { unauthorised },
            LoginSignupNetworkModule_ProvideAuthorisedServiceFactory.create { authorised },
        )
        // get() unwraps the assisted factory; the activity is passed later through
        // create(activity).
        LoginSignupViewModel_Factory_Impl.create(
            LoginSignupViewModel_Factory.create(
                { AppConfig(stack.app) },
                { stack.session },
                { StringsProvider(stack.app) },
                { appRepository },
                repository,
                { RemoteMessagesRepository(DefaultCoroutineDispatcherProvider(), authorised.create(RemoteMessagesService::class.java), stack.session) },
                { purchases },
                { croutonHost },
                LoginSignupTracking_Factory.create(),
            )
        ).get()
    }

    /**
     * A bare activity, set up to resumed, used only as the host handed to the view model.
     */
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }
    /**
     * Created on first read; tests that call initialize do so before their first dispatch, so it
     * applies to a fresh view model.
     */
    private val viewModel by lazy { factory.create(activity) }
    /**
     * A getter, so each read sees the latest state.
     */
    private val state get() = viewModel.state.currentState

    /**
     * All actions are sent in order, then the main looper drains once; results that need the
     * server may still be pending, which is what await is for.
     */
    private fun dispatch(vararg actions: LoginSignupAction) {
        actions.forEach(viewModel::dispatch)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fails the test if the condition never holds while idleUntil runs the looper.
     */
    private fun await(done: () -> Boolean) = assertTrue(idleUntil(done))

    /**
     * Blocks until an event is emitted; if none comes it does not return.
     */
    private fun nextEvent(): LoginSignupEvent = runBlocking { viewModel.state.event.first() }

    /**
     * A getter that casts, so reading it in any other state fails the test with a
     * ClassCastException.
     */
    private val loginRegister get() = (state as LoginSignupState.LoginRegister).viewEntity

    /** Continue with email up to the mode the server's answer picks. */
    private fun continueWithEmail(email: String, mode: LoginRegisterMode) {
        dispatch(LoginSignupAction.ContinueWithEmailClicked, LoginSignupAction.EmailChanged(email), LoginSignupAction.ContinueClicked)
        // The safe cast is needed because the state may still be another variant while the
        // server's answer is pending.
        await { (state as? LoginSignupState.LoginRegister)?.viewEntity?.mode == mode }
    }

    /**
     * Throws if the server has no account with that email.
     */
    private fun account(email: String) = server.state.accountByEmail(email)!!

    @After
    fun tearDown() {
        // Lets queued main-thread work finish before the server goes away.
        runMainLooper()
        server.stop()
    }

    @Test
    fun welcomeScreenOpensLegalLinksTheDevPanelAndEmailSignIn() {
        // Without initialize, the view model starts on the welcome screen.
        val welcome = (state as LoginSignupState.Splash).viewEntity
        assertEquals(NetworkEnvironment.DEV, welcome.networkEnvironment)
        assertTrue(welcome.legalText.contains(welcome.termsTag) && welcome.legalText.contains(welcome.privacyTag))

        // A legal link comes back as an OpenUrl event for that same link, not as a navigation
        // destination.
        dispatch(LoginSignupAction.OpenLink(welcome.privacyLink, isLegal = true))
        assertEquals(LoginSignupEvent.OpenUrl(welcome.privacyLink), nextEvent())
        dispatch(LoginSignupAction.OpenDevPanel)
        // The dev panel is reached through navigationDestinations rather than through an event.
        assertEquals(DevPanelNavigationDestination, viewModel.navigationDestinations.value)

        dispatch(LoginSignupAction.ContinueWithEmailClicked)
        assertEquals(LoginRegisterMode.Landing, loginRegister.mode)
        // Back from the landing step returns to the welcome screen.
        dispatch(LoginSignupAction.BackClicked)
        assertTrue(state is LoginSignupState.Splash)
    }

    @Test
    fun continueWithEmailAsksForLogInOrRegistrationAsTheServerKnowsTheEmail() {
        // An incomplete address fails locally: the field shows an error and the mode stays on
        // Landing.
        dispatch(LoginSignupAction.ContinueWithEmailClicked, LoginSignupAction.EmailChanged("ann@"), LoginSignupAction.ContinueClicked)
        assertTrue(loginRegister.emailFieldViewState.value is TextFieldViewState.Error)
        assertEquals(LoginRegisterMode.Landing, loginRegister.mode)

        // A known email leads to the log-in mode; the unknown one below leads to registration.
        continueWithEmail("ann@example.com", LoginRegisterMode.Login)
        dispatch(LoginSignupAction.BackClicked)
        assertEquals(LoginRegisterMode.Landing, loginRegister.mode)
        // After going back to Landing, the email can be changed and submitted again.
        dispatch(LoginSignupAction.EmailChanged("new.player@example.com"), LoginSignupAction.ContinueClicked)
        await { loginRegister.mode == LoginRegisterMode.Register }
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        continueWithEmail("ann@example.com", LoginRegisterMode.Login)
        dispatch(LoginSignupAction.PasswordChanged("secret2"), LoginSignupAction.SubmitLoginClicked)

        await { croutons.isNotEmpty() }
        assertEquals("Wrong email or password", (croutons.single() as CroutonViewEntity.ErrorCroutonViewEntity).description)
        // A refused log-in stores no token and stops the button's loading state.
        assertNull(stack.session.authToken)
        assertFalse(loginRegister.submitButtonLoading)
    }

    @Test
    fun logInKeepsTheSessionAndGoesOnToTheStepsStillDue() {
        continueWithEmail("cleo@example.com", LoginRegisterMode.Login)
        // The typed email is carried into the forgot-password destination.
        dispatch(LoginSignupAction.ForgotPasswordClicked)
        assertEquals(
            LoginSignupEvent.NavigateToForgotPassword(ForgotPasswordNavigationDestination("cleo@example.com")),
            nextEvent(),
        )

        dispatch(LoginSignupAction.PasswordChanged("secret3"), LoginSignupAction.SubmitLoginClicked)
        // This account still owes three onboarding steps, so log-in lands on the first of them,
        // the birth year.
        await { state is LoginSignupState.BirthYear }
        assertEquals(listOf("birthYear", "location", "notifications"), viewModel.onboardingSteps)
        // The stored token belongs to p3 on the server, and the app repository holds that player's
        // id, username and display name.
        assertEquals("p3", server.state.accountOfToken(stack.session.authToken)?.player?.id)
        assertEquals(listOf("p3", "cleo", "Cleo Park"), listOf(appRepository.meId, appRepository.username, appRepository.displayName))
        assertTrue(purchases.isLoggedIn())
    }

    @Test
    fun registrationMakesThePlayerAndStartsOnboarding() {
        // Opens the registration form directly.
        viewModel.initialize(false, Screen.Register)
        dispatch(
            LoginSignupAction.EmailChanged("bob@example.com"),
            LoginSignupAction.PasswordChanged("secret9"),
            LoginSignupAction.ConfirmPasswordChanged("secret9"),
            LoginSignupAction.SubmitRegisterClicked,
        )
        await { croutons.isNotEmpty() }
        // The first email is already taken, so the server's error comes back as a crouton.
        assertEquals("An account with this email already exists", (croutons.single() as CroutonViewEntity.ErrorCroutonViewEntity).description)

        // Only the email changes; the password fields keep their values, which is why the new
        // account's password is secret9.
        dispatch(LoginSignupAction.EmailChanged("eve@example.com"), LoginSignupAction.SubmitRegisterClicked)
        await { state is LoginSignupState.FullName }
        val eve = account("eve@example.com")
        assertEquals("secret9", eve.password)
        // Registering also issues the account a six-digit verification code.
        assertTrue(server.state.accountMail.verificationCodes.getValue(eve.player.id).matches(Regex("\\d{6}")))
        // A new account owes all five steps, so the flow starts at the full-name step.
        assertEquals(listOf("name", "username", "birthYear", "location", "notifications"), viewModel.onboardingSteps)
        assertEquals(eve.player.id, server.state.accountOfToken(stack.session.authToken)?.player?.id)
    }

    @Test
    fun onboardingStepsFillTheProfileAndBackGoesOneStepBack() {
        // Adds account p9 straight to the server state and signs the session in as it.
        server.state.accounts["p9"] = gameserver.Account(PlayerDto("p9", "", "fay@example.com", ""), "secret9")
        server.signIn(stack.session, "p9")
        // The SIM country later becomes the preselected location, in upper case as DE.
        shadowOf(activity.getSystemService(TelephonyManager::class.java)).setSimCountryIso("de")
        // Starts onboarding at the first of the four listed steps.
        viewModel.initialize(false, Screen.Onboarding(listOf("name", "username", "birthYear", "location")))
        val fay = account("fay@example.com")

        dispatch(LoginSignupAction.FullNameChanged("Fay Moss"), LoginSignupAction.SubmitFullNameClicked)
        await { state is LoginSignupState.Username }
        assertEquals("Fay Moss", fay.player.name)

        // Each check below changes what the step shows (taken, invalid, free).
        fun availabilityOf(username: String): UsernameAvailability? {
            // The value before the change, so the wait below can tell when the check has finished.
            val before = (state as LoginSignupState.Username).viewEntity.usernameAvailability
            dispatch(LoginSignupAction.UsernameChanged(username))
            // Moves the clock past the debounce so the delayed availability check runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UsernameValidator.DEBOUNCE_MILLIS))
            idleUntil { (state as LoginSignupState.Username).viewEntity.usernameAvailability != before }
            return (state as LoginSignupState.Username).viewEntity.usernameAvailability
        }
        assertEquals(UsernameAvailability.UNAVAILABLE, availabilityOf("Ann"))
        assertNull(availabilityOf("f!"))
        assertEquals(UsernameAvailability.AVAILABLE, availabilityOf("fay"))
        dispatch(LoginSignupAction.SubmitUsernameClicked)
        await { state is LoginSignupState.BirthYear }
        assertEquals("fay", fay.player.username)

        dispatch(LoginSignupAction.AgeSelected(30), LoginSignupAction.SubmitAgeClicked)
        await { (state as? LoginSignupState.Location)?.viewEntity?.selectedLocationViewState?.value != null }
        // AgeSelected(30) is stored as midnight UTC on 1 January of the year 30 years before the
        // current one.
        assertEquals("${Year.now().value - 30}-01-01T00:00:00Z", fay.player.birthdate)
        assertEquals("DE", (state as LoginSignupState.Location).viewEntity.selectedLocationViewState.value?.id)

        // Back from the location step returns to the birth year; submitting again without
        // AgeSelected reuses the age kept from before.
        dispatch(LoginSignupAction.BackClicked)
        assertTrue(state is LoginSignupState.BirthYear)
        dispatch(LoginSignupAction.SubmitAgeClicked)
        await { (state as? LoginSignupState.Location)?.viewEntity?.selectedLocationViewState?.value != null }
        dispatch(LoginSignupAction.SubmitLocationClicked)
        await { state is LoginSignupState.Notifications }
        // Submitting the location saves the preselected country on the server.
        assertEquals("DE", fay.player.location)
        // The server then lists no onboarding steps left for the account.
        assertEquals(emptyList<String>(), server.state.onboardingOf(fay.player))
    }

    @Test
    fun notificationsStepRegistersThePushTokenOrIsSkippedToHome() {
        server.signIn(stack.session, "p1")
        viewModel.initialize(false, Screen.Notifications)
        assertTrue(state is LoginSignupState.Notifications)

        dispatch(LoginSignupAction.TurnOnNotificationsClicked)
        // The view model asks the screen to request the permission, and the screen reports the
        // answer back as its own action.
        assertEquals(LoginSignupEvent.RequestNotificationsPermission, nextEvent())
        dispatch(LoginSignupAction.NotificationsPermissionAnswered)
        await { viewModel.navigationDestinations.value != null }
        // Answering registers a push token and moves on to the home tab.
        assertEquals(MainNavigationDestination(MainNavigationDestination.Tab.Home), viewModel.navigationDestinations.value)
        val token = account("ann@example.com").notificationTokens.values.single()
        // The server's only token for the account matches the one kept in the session.
        assertEquals(token, stack.session.getNotificationToken())

        // A second view model from the same factory, showing that skipping also leads home.
        val skipping = factory.create(activity)
        skipping.initialize(false, Screen.Notifications)
        skipping.dispatch(LoginSignupAction.SkipClicked)
        await { skipping.navigationDestinations.value == MainNavigationDestination(MainNavigationDestination.Tab.Home) }
    }

    @Test
    fun backOnTheNotificationsStepOpenedAloneKeepsThatStep() {
        viewModel.initialize(false, Screen.Notifications)
        // Opened alone, the notifications step has no earlier step to return to, so the state
        // stays the same.
        viewModel.returnToLanding()
        assertTrue(state is LoginSignupState.Notifications)
    }

    @Test
    fun googleSignInTradesTheDevicesGoogleAccountForASession() {
        // The device has no system credential service (as before Android 14), so androidx.credentials
        // takes the manifest's provider, the Google sign-in stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // The device has no Google account yet, so the attempt ends with loading cleared and no
        // session.
        dispatch(LoginSignupAction.GoogleSignInClicked)
        await { !(state as LoginSignupState.Splash).viewEntity.googleSignInLoading }
        assertNull(stack.session.authToken)

        // Adds a named Google account to the device, which the next sign-in uses.
        AccountManager.get(stack.app).addAccountExplicitly(Account("gail@example.com", "com.google"), null, bundleOf("name" to "Gail Gray"))
        dispatch(LoginSignupAction.GoogleSignInClicked)
        // The account's name fills the player's name, so onboarding skips the name step and starts
        // at the username.
        await { state is LoginSignupState.Username }
        val gail = account("gail@example.com")
        assertEquals("Gail Gray", gail.player.name)
        assertEquals(gail.player.id, server.state.accountOfToken(stack.session.authToken)?.player?.id)
        assertEquals(listOf("username", "birthYear", "location", "notifications"), viewModel.onboardingSteps)
    }

    @Test
    fun screensShowTheirTextsAndARecreatedScreenHandsItsActivityOn() {
        // The app graph must be installed before the session graph and the activity.
        TestAppGraph.install()
        // Set by the wrapping factory below to the view model that the activity receives.
        var shown: LoginSignupViewModel? = null
        ComponentAccessor.fromSessionScope = object : Graph, LoginSignupComponentProvider {
            // The activity gets a plain Fragment for any request by the Fragment class.
            override fun getCompositeFragmentFactory() = CompositeFragmentFactory(mapOf(Fragment::class.java to Provider { Fragment() }))
            override fun getCompositeViewModelFactory() = CompositeViewModelFactory(emptyMap())
            override fun loginSignupComponentFactory() = object : LoginSignupActivityComponent.Factory {
                override fun create(activityModule: ActivityModule) = object : LoginSignupActivityComponent {
                    override fun inject(loginSignupActivity: LoginSignupActivity) =
                        LoginSignupActivity_MembersInjector.injectViewModelFactory(loginSignupActivity, object : LoginSignupViewModel.Factory {
                            override fun create(activity: android.app.Activity) = factory.create(activity).also { shown = it }
                        })
                }
            }
        }
        val controller = Robolectric.buildActivity(LoginSignupActivity::class.java).setup()
        val screen = controller.get()
        // Waits until every given text is rendered in the activity's window.
        fun showsAll(vararg texts: String) = assertTrue(idleUntil { composedTexts(screen.window.decorView).containsAll(texts.toList()) })

        // DEV is the network environment label shown on the welcome screen.
        showsAll("Continue with Google", "Continue with email", "DEV")
        assertTrue(composedTexts(screen.window.decorView).any { "Terms and Conditions" in it })
        // The view model is driven directly, and each state it enters must render its own screen.
        shown!!.dispatch(LoginSignupAction.ContinueWithEmailClicked)
        showsAll("Continue with email", "Email", "Continue")
        shown!!.setLoginRegisterMode(LoginRegisterMode.Register)
        showsAll("Create your account", "Password", "Confirm password", "Create account")
        shown!!.showUsernameStep()
        showsAll("Pick a username", "Username")
        shown!!.initialize(false, Screen.Onboarding(listOf("birthYear")))
        showsAll("How old are you?", "Age")
        shown!!.initialize(false, Screen.Notifications)
        showsAll("Never miss your turn", "Turn on notifications", "Skip")

        // The view model outlives the rotated screen and takes the new activity, not the destroyed one.
        controller.recreate()
        assertSame(controller.get(), shown!!.activity)
    }
}
