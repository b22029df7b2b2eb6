/*
 * Runs the login, registration and onboarding screens and hands off to the main Home tab once
 * onboarding ends. Screen actions enter through dispatch, which launches a coroutine for each and
 * routes it to a field validator, a network submission or a step change. Every change of screen is
 * published as a whole LoginSignupState on stateFlow. Each screen's view entity is kept in a field
 * and copied to toggle its loading flag, while the Compose text-field states it points to are
 * shared, so typed input survives moving between screens. After a successful email login,
 * registration or Google token exchange, the server's onboarding step names fill onboardingSteps,
 * plus "notifications" when permission is missing, and advanceOnboarding walks them by index. The
 * permission flag set by initialize decides whether that last step is added and whether finishing
 * goes straight to token registration.
 */
package app.cranberry.login_signup

import analytics.Tracking
import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.app.ForApplication
import app.cranberry.core.app_config.AppConfig
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.network.session.SessionManager
import app.cranberry.core.text.StringsProvider
import app.cranberry.data.dto.LocationDto
import app.cranberry.data.dto.LocationGroupDto
import app.cranberry.design.R
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.login_signup.api.LoginSignupRepository
import app.cranberry.navigation.core.NavigationDestination
import app.cranberry.navigation.core.destinations.LoginSignupNavigationDestination
import app.cranberry.navigation.core.destinations.MainNavigationDestination
import app.cranberry.remote_messages.api.RemoteMessagesRepository
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import crouton.CroutonHost
import crouton.CroutonMessage
import purchases.PurchasesWrapper
import repository.AppRepository
import viewentity.AgeViewEntity
import viewentity.FullNameViewEntity
import viewentity.LocationViewEntity
import viewentity.LoginRegisterViewEntity
import viewentity.NotificationsViewEntity
import viewentity.SplashViewEntity
import viewentity.UsernameViewEntity
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Starts on the splash state. The activity is used for the credential manager prompt and for
 * looking up the telephony service in detectCountryCode, so it must be the live activity when
 * either runs.
 */
class LoginSignupViewModel(
    // LoginSignupActivity puts itself here again when it is recreated, so the view model never
    // keeps a destroyed activity alive or uses it.
    internal var activity: Activity,
    @ForApplication private val appConfig: AppConfig,
    internal val sessionManager: SessionManager,
    private val stringsProvider: StringsProvider,
    internal val appRepository: AppRepository,
    internal val loginSignupRepository: LoginSignupRepository,
    private val remoteMessagesRepository: RemoteMessagesRepository,
    internal val purchasesWrapper: PurchasesWrapper,
    internal val globalCrouton: CroutonHost,
    val tracking: Tracking,
) : ViewModel() {
    /**
     * Splash entity built once from the network environment and the terms and privacy strings.
     * setScreenLoading replaces it with a copy that has a different googleSignInLoading value, and
     * returnToLanding republishes it as it stands.
     */
    private var welcomeState = SplashViewEntity(
        appConfig.networkEnvironment,
        stringsProvider.getString(R.string.app_onboarding_welcome_tnc),
        stringsProvider.getString(R.string.app_onboarding_welcome_tnc_links_tnc_text),
        stringsProvider.getString(R.string.app_onboarding_welcome_tnc_links_tnc_link),
        stringsProvider.getString(R.string.app_onboarding_welcome_tnc_links_privacyPolicy_text),
        stringsProvider.getString(R.string.app_onboarding_welcome_tnc_links_privacyPolicy_link),
        false,
    )
    /**
     * Written in this file only with the main Home destination, once notification token
     * registration finishes, whether it succeeded or failed. Because this is LiveData, an observer
     * that subscribes later still receives the last value.
     */
    internal val navigationChannel = MutableLiveData<NavigationDestination>()
    val navigationDestinations: LiveData<NavigationDestination> = navigationChannel
    /**
     * Holds the current screen. Every show*Step, set*Loading and setLoginRegisterMode call
     * replaces the whole state, so the last call wins.
     */
    private val stateFlow: MutableStoreFlow<LoginSignupState, LoginSignupEvent> =
        MutableStoreFlow(
            LoginSignupState.Splash(welcomeState),
        )
    val state: StoreFlow<LoginSignupState, LoginSignupEvent>
        get() = stateFlow.asStoreFlow()
    /**
     * Set to true by the Start action or setSignupFlow. It is reported as linkClicked when a
     * registration or Google sign-in succeeds.
     */
    private var signupFlow: Boolean = false
    /**
     * The per-screen entities stay null until their screen is first shown. Until then the matching
     * set*Loading call does nothing.
     */
    private var loginRegisterState: LoginRegisterViewEntity? = null
    /**
     * Ordered onboarding step names, as returned by the server or carried by the Onboarding
     * destination. Known names are "birthYear", "username", "name", "location" and
     * "notifications"; any other name ends onboarding when it is reached.
     */
    val onboardingSteps = mutableListOf<String>()
    /**
     * Position in onboardingSteps, held as Compose state so the UI can follow progress. Advancing
     * past the last step leaves it equal to the list size.
     */
    val onboardingStepIndex = mutableIntStateOf(0)
    private var fullNameState: FullNameViewEntity? = null
    private var usernameState: UsernameViewEntity? = null
    private var birthYearState: AgeViewEntity? = null
    private var locationState: LocationViewEntity? = null
    private var notificationsState: NotificationsViewEntity? = null
    /**
     * Latest username text. The debounced check compares against it before and after its network
     * call, so stale answers are dropped.
     */
    internal var usernameQuery: String? = null
    private var checkUsernameJob: Job? = null

    /**
     * The same state object is handed to every LoginRegisterViewEntity that setLoginRegisterMode
     * builds. Switching between Landing, Login and Register therefore keeps what was typed.
     */
    internal val emailField = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)
    private val passwordField = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)
    private val confirmPasswordField = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)
    private val fullNameField = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)
    /**
     * Null until an age is picked. submitAge does nothing while it is null.
     */
    private val ageField = mutableStateOf<Int?>(null)
    internal val usernameField = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)
    /**
     * Three-way value: null while locations are loading, an empty list after a failed load, and
     * the server's groups after a successful one.
     */
    private val locationGroups = mutableStateOf<List<LocationGroupDto>?>(null)
    private val selectedGroup = mutableStateOf<LocationGroupDto?>(null)
    private val selectedLocation = mutableStateOf<LocationDto?>(null)
    private var notificationsPermissionGranted = false

    // The names the screens' action mapping (DispatchAction.kt) and the Google sign-in step
    // (HandleGoogleSignIn.kt) use for the members above and below.
    internal val store get() = stateFlow
    internal fun signInWithGoogle() = startGoogleSignIn()
    internal fun setPasswordText(text: String) = validatePassword(text)
    /**
     * Records whether sign-up was entered through a link. The value later reaches tracking as
     * linkClicked.
     */
    internal fun setSignupFlow(linkClicked: Boolean) {
        signupFlow = linkClicked
    }
    internal fun isSignupFlow() = signupFlow
    internal fun isNotificationsGranted() = notificationsPermissionGranted

    private var registerStep = RegisterStep.REGISTER
    /**
     * Set by validateEmail only when the input passes the email pattern, so it keeps the last
     * valid address even after the field shows an error.
     */
    private var email: String = ""
    private var password: String = ""
    private var pendingInput: String = ""

    /**
     * Chooses the first screen from the destination. Splash keeps the initial state. Login and
     * Register open that form mode. Onboarding takes its step list from the destination and shows
     * the first step. Notifications goes to finishOnboarding: with permission granted it registers
     * the token and navigates Home, otherwise it shows the notifications screen.
     */
    fun initialize(
        notificationsPermissionGranted: Boolean,
        initScreen: LoginSignupNavigationDestination.Screen,
    ) {
        // Stored before the branches below run, because the Onboarding and Notifications branches
        // read it.
        this.notificationsPermissionGranted = notificationsPermissionGranted
        when {
            initScreen == LoginSignupNavigationDestination.Screen.Splash -> Unit

            initScreen == LoginSignupNavigationDestination.Screen.Login -> setLoginRegisterMode(
                LoginRegisterMode.Login,
            )

            initScreen == LoginSignupNavigationDestination.Screen.Register -> setLoginRegisterMode(
                LoginRegisterMode.Register,
            )

            initScreen is LoginSignupNavigationDestination.Screen.Onboarding -> {
                onboardingSteps.clear()
                onboardingSteps.addAll(initScreen.dynamicOnboardingSteps)
                // For example, steps ["name", "location"] without permission become ["name",
                // "location", "notifications"]. With permission they stay two steps, and finishing
                // registers the token directly.
                if (!this.notificationsPermissionGranted) {
                    onboardingSteps.add("notifications")
                }
                advanceOnboarding(start = true)
            }

            initScreen == LoginSignupNavigationDestination.Screen.Notifications -> finishOnboarding()
        }
    }

    /**
     * Each action runs in its own viewModelScope coroutine, so suspending submissions do not block
     * the caller and two actions may be in flight at once. Actions not matched below are passed on
     * to dispatchAction.
     */
    fun dispatch(action: LoginSignupAction) {
        viewModelScope.launch {
            when (action) {
                is LoginSignupAction.Start -> {
                    // Marks the flow as sign-up before showing the register form, so a later
                    // successful registration logs linkClicked = true.
                    signupFlow = true
                    setLoginRegisterMode(LoginRegisterMode.Register)
                }

                is LoginSignupAction.HandleGoogleSignIn -> startGoogleSignIn()
                is LoginSignupAction.Continue -> setLoginRegisterMode(LoginRegisterMode.Register)
                is LoginSignupAction.ValidateEmail -> validateEmail(action.email)
                is LoginSignupAction.ValidatePassword -> validatePassword(action.password)
                is LoginSignupAction.ValidateConfirmPassword -> validatePasswordConfirmation(
                    action.password,
                )

                is LoginSignupAction.SetFullName -> setFullNameText(action.name)
                is LoginSignupAction.GoBack -> returnToLanding()
                is LoginSignupAction.HandleAge -> setAge(action.age)
                is LoginSignupAction.HandleUsername -> checkUsername(action.username)
                is LoginSignupAction.HandleJoinLocation -> Unit
                is LoginSignupAction.AdvanceOnboarding -> advanceOnboarding(action.start)
                is LoginSignupAction.SelectGroup -> selectedGroup.value = action.group
                is LoginSignupAction.SelectLocation -> selectLocation(action.location)
                is LoginSignupAction.EnableNotifications -> registerNotificationToken()
                is LoginSignupAction.SubmitOnboardingData -> when (action.step) {
                    "username" -> submitUsername()
                    "birthYear" -> submitAge()
                    "location" -> submitLocation()
                    "name" -> submitFullName()
                    else -> Unit
                }

                is LoginSignupAction.SubmitLoginRegister -> when (action.mode) {
                    // In Landing mode the server is asked whether the email is taken, and the
                    // answer decides between the Register and Login forms.
                    LoginRegisterMode.Landing -> checkEmail()
                    LoginRegisterMode.Login -> submitLogin()
                    LoginRegisterMode.Register -> submitRegister()
                }

                is LoginSignupAction.Return -> returnToLanding()
                is LoginSignupAction.Finish -> registerNotificationToken()
                else -> dispatchAction(action)
            }
        }
    }

    /**
     * Copies the stored entity with the new loading flag and republishes it as the LoginRegister
     * state. When no login/register entity exists yet, nothing happens.
     */
    private fun setLoginLoading(loading: Boolean) {
        loginRegisterState?.let {
            loginRegisterState = it.copy(submitButtonLoading = loading)
            stateFlow.set(
                LoginSignupState.LoginRegister(loginRegisterState!!),
            )
        }
    }

    private fun setFullNameLoading(loading: Boolean) {
        fullNameState?.let {
            fullNameState = it.copy(submitButtonLoading = loading)
            stateFlow.set(
                LoginSignupState.FullName(fullNameState!!),
            )
        }
    }

    private fun setUsernameLoading(loading: Boolean) {
        usernameState?.let {
            usernameState = it.copy(submitButtonLoading = loading)
            stateFlow.set(
                LoginSignupState.Username(usernameState!!),
            )
        }
    }

    /**
     * Null clears the availability indicator; the debounced username check does this when the text
     * fails local validation.
     */
    internal fun setUsernameAvailability(usernameAvailability: UsernameAvailability?) {
        usernameState?.let {
            usernameState =
                it.copy(usernameAvailability = usernameAvailability)
            stateFlow.set(
                LoginSignupState.Username(usernameState!!),
            )
        }
    }

    private fun setBirthYearLoading(loading: Boolean) {
        birthYearState?.let {
            birthYearState = it.copy(submitButtonLoading = loading)
            stateFlow.set(
                LoginSignupState.BirthYear(birthYearState!!),
            )
        }
    }

    private fun setLocationLoading(loading: Boolean) {
        locationState?.let {
            locationState = it.copy(submitButtonLoading = loading)
            stateFlow.set(
                LoginSignupState.Location(locationState!!),
            )
        }
    }

    /**
     * Builds a fresh entity each time, so any loading flag set on the old one is dropped. The
     * field states are the shared ones, so their contents carry over.
     */
    fun setLoginRegisterMode(mode: LoginRegisterMode) {
        loginRegisterState = LoginRegisterViewEntity(
            mode = mode,
            emailFieldViewState = emailField,
            passwordFieldViewState = passwordField,
            confirmPasswordFieldViewState = confirmPasswordField,
        )
        stateFlow.set(
            LoginSignupState.LoginRegister(loginRegisterState!!),
        )
    }

    fun showFullNameStep() {
        fullNameState = FullNameViewEntity(
            fullNameFieldViewState = fullNameField,
        )
        stateFlow.set(
            LoginSignupState.FullName(fullNameState!!),
        )
    }

    /**
     * The username field state is shared, so text typed before going back reappears when this step
     * is shown again.
     */
    fun showUsernameStep() {
        usernameState = UsernameViewEntity(
            usernameFieldViewState = usernameField,
        )
        stateFlow.set(
            LoginSignupState.Username(usernameState!!),
        )
    }

    /**
     * The age state is shared, so an age picked earlier is still selected when the user returns to
     * this step.
     */
    private fun showBirthYearStep() {
        birthYearState = AgeViewEntity(
            16,
            ageViewState = ageField,
        )
        stateFlow.set(
            LoginSignupState.BirthYear(birthYearState!!),
        )
    }

    /**
     * The screen is published first with whatever groups are already held. Loading then starts,
     * resets the groups to null and refills them, so every visit to this step fetches locations
     * again.
     */
    private fun showLocationStep() {
        locationState = LocationViewEntity(
            locationGroups,
            selectedGroup,
            selectedLocation,
        )
        stateFlow.set(
            LoginSignupState.Location(locationState!!),
        )
        loadLocationScreenContent()
    }

    private fun showNotificationsStep() {
        notificationsState = NotificationsViewEntity()
        stateFlow.set(
            LoginSignupState.Notifications(notificationsState!!),
        )
    }

    /**
     * start resets the index to 0; otherwise it moves up by one. For example, with ["name",
     * "username", "notifications"], start shows name, the next two calls show username and then
     * notifications, and a further call reaches index 3, which is past the end, so
     * finishOnboarding runs. With an empty list, start gives index 0, which fails the bounds check
     * and finishes at once.
     */
    internal fun advanceOnboarding(start: Boolean) {
        if (start) {
            onboardingStepIndex.intValue = 0
        } else {
            onboardingStepIndex.intValue++
        }
        if (onboardingStepIndex.intValue <= (onboardingSteps.size - 1)) {
            when (onboardingSteps[onboardingStepIndex.intValue]) {
                "birthYear" -> {
                    showBirthYearStep()
                }

                "username" -> {
                    showUsernameStep()
                }

                "name" -> {
                    showFullNameStep()
                }

                "notifications" -> {
                    showNotificationsStep()
                }

                "location" -> {
                    showLocationStep()
                }

                else -> {
                    // An unrecognised step name finishes onboarding right away, so any steps
                    // listed after it are never shown.
                    finishOnboarding()
                }
            }
        } else {
            finishOnboarding()
        }
    }

    /**
     * The index is clamped at 0. Going back from the first step rebuilds and re-shows that same
     * step.
     */
    private fun goBackOnboarding() {
        if (onboardingStepIndex.intValue - 1 < 0) {
            onboardingStepIndex.intValue = 0
        } else {
            onboardingStepIndex.intValue--
        }
        // Unlike advancing, this has no else branch, so an unknown step name, or no step at all (the
        // splash screen, the notifications screen opened alone), leaves the current screen as it is.
        when (onboardingSteps.getOrNull(onboardingStepIndex.intValue)) {
            "birthYear" -> {
                showBirthYearStep()
            }

            "username" -> {
                showUsernameStep()
            }

            "name" -> {
                showFullNameStep()
            }

            "notifications" -> {
                showNotificationsStep()
            }

            "location" -> {
                showLocationStep()
            }
        }
    }

    /**
     * Only input that matches the pattern becomes Text. checkEmail, submitLogin and submitRegister
     * all return without action unless the field is Text, so invalid or empty input cannot be
     * submitted. Invalid input keeps its text and carries an error message.
     */
    internal fun validateEmail(text: String) {
        val field = if (text.isNotEmpty()) {
            if (isValidEmail(text)) {
                email = text
                TextFieldViewState.Text(text)
            } else {
                TextFieldViewState.Error(
                    text,
                    stringsProvider.getString(R.string.app_settings_account_email_error_validation),
                )
            }
        } else {
            TextFieldViewState.Empty
        }
        emailField.value = field
    }

    private fun isValidEmail(target: CharSequence): Boolean =
        !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()

    /**
     * Any non-empty text is accepted; there is no length or strength rule here.
     */
    private fun validatePassword(text: String) {
        val field = if (text.isNotEmpty()) {
            password = text
            TextFieldViewState.Text(text)
        } else {
            TextFieldViewState.Empty
        }
        passwordField.value = field
    }

    /**
     * For example, password "abc" with confirmation "abd" gives an Error, and "abc" gives Text.
     * With the password field not holding Text, any confirmation becomes Empty and its text is
     * dropped.
     */
    internal fun validatePasswordConfirmation(text: String) {
        val field = if (text.isNotEmpty()) {
            val value = passwordField.value
            // Only compared once a password has been entered
            if (value is TextFieldViewState.Text) {
                if (value.text == text) {
                    TextFieldViewState.Text(text)
                } else {
                    TextFieldViewState.Error(
                        text,
                        stringsProvider.getString(R.string.app_settings_account_password_error_validation),
                    )
                }
            } else {
                TextFieldViewState.Empty
            }
        } else {
            TextFieldViewState.Empty
        }
        confirmPasswordField.value = field
    }

    internal fun setFullNameText(text: String) {
        fullNameField.value = if (text.isNotEmpty()) {
            TextFieldViewState.Text(text)
        } else {
            TextFieldViewState.Empty
        }
    }

    private fun setUsernameText(text: String) {
        usernameField.value = if (text.isNotEmpty()) {
            TextFieldViewState.Text(text)
        } else {
            TextFieldViewState.Empty
        }
    }

    /**
     * The success value means the address is available: true opens Register, false opens Login. On
     * failure the form stays in its current mode, the error is shown as a crouton and the
     * exception is recorded.
     */
    internal suspend fun checkEmail() {
        val emailText = emailField.value as? TextFieldViewState.Text ?: return
        setLoginLoading(true)
        val emailString = emailText.text
        val result = loginSignupRepository.checkEmail(emailString)

        when (result) {
            is Result.Success -> {
                val available = result.value
                setLoginLoading(false)
                if (available) {
                    setLoginRegisterMode(LoginRegisterMode.Register)
                } else {
                    setLoginRegisterMode(LoginRegisterMode.Login)
                }
            }

            is Result.Failure -> {
                val error = result.exception
                Log.e(::checkEmail.name, error.stackTraceToString())
                val userFacingError = error.mapToUserFacingErrorType()
                globalCrouton.show(CroutonMessage.fromErrorType(userFacingError))
                setLoginLoading(false)
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }
    }

    /**
     * On success the session token and the local player id, username and display name are stored,
     * and the purchases wrapper is identified with the player. After that the onboarding steps
     * come from the login response and the first one is shown. Unlike registration, no welcome
     * tracking event is logged here.
     */
    internal suspend fun submitLogin() {
        val emailText = emailField.value as? TextFieldViewState.Text ?: return
        val passwordText = passwordField.value as? TextFieldViewState.Text ?: return
        setLoginLoading(true)
        val emailString = emailText.text
        val passwordString = passwordText.text
        val result = loginSignupRepository.login(emailString, passwordString)

        when (result) {
            is Result.Success -> {
                val data = result.value
                setLoginLoading(false)
                sessionManager.updateAuthToken(data.token, 0L)
                appRepository.updateMeId(data.player.id)
                appRepository.updateUsername(data.player.username)
                appRepository.updateDisplayName(data.player.name)
                purchasesWrapper.identify(
                    data.player.id,
                    data.player.username,
                    data.player.email,
                )
                onboardingSteps.clear()
                onboardingSteps.addAll(data.onboarding)
                if (!notificationsPermissionGranted) {
                    onboardingSteps.add("notifications")
                }
                advanceOnboarding(start = true)
            }

            is Result.Failure -> {
                val error = result.exception
                Log.e(::submitLogin.name, error.stackTraceToString())
                val userFacingError = error.mapToUserFacingErrorType()
                globalCrouton.show(CroutonMessage.fromErrorType(userFacingError))
                setLoginLoading(false)
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }
    }

    /**
     * The success path matches login, except that the login loading flag is not cleared before the
     * first onboarding step replaces the screen, and the welcome event is logged with the email
     * login type.
     */
    internal suspend fun submitRegister() {
        val emailText = emailField.value as? TextFieldViewState.Text ?: return
        val passwordText = passwordField.value as? TextFieldViewState.Text ?: return
        registerStep = RegisterStep.REGISTER
        setLoginLoading(true)
        val emailString = emailText.text
        val passwordString = passwordText.text
        val result = loginSignupRepository.register(emailString, passwordString)

        when (result) {
            is Result.Success -> {
                val data = result.value
                sessionManager.updateAuthToken(data.token, 0L)
                appRepository.updateMeId(data.player.id)
                appRepository.updateUsername(data.player.username)
                appRepository.updateDisplayName(data.player.name)
                purchasesWrapper.identify(
                    data.player.id,
                    data.player.username,
                    data.player.email,
                )
                onboardingSteps.clear()
                onboardingSteps.addAll(data.onboarding)
                if (!notificationsPermissionGranted) {
                    onboardingSteps.add("notifications")
                }
                advanceOnboarding(start = true)
                tracking.logWelcomeAuth(WelcomeLoginType.email, linkClicked = signupFlow)
            }

            is Result.Failure -> {
                val error = result.exception
                Log.e(::submitRegister.name, error.stackTraceToString())
                val userFacingError = error.mapToUserFacingErrorType()
                globalCrouton.show(CroutonMessage.fromErrorType(userFacingError))
                setLoginLoading(false)
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }
    }

    internal fun setAge(age: Int?) {
        ageField.value = age
    }

    /**
     * Back steps out one level. From Login or Register it goes to Landing. From Landing it goes to
     * Splash. From any other screen it goes to the previous onboarding step.
     */
    internal fun returnToLanding() {
        if (state.currentState is LoginSignupState.LoginRegister) {
            if (loginRegisterState?.mode != LoginRegisterMode.Landing) {
                setLoginRegisterMode(LoginRegisterMode.Landing)
            } else {
                stateFlow.set(
                    LoginSignupState.Splash(welcomeState),
                )
            }
        } else {
            goBackOnboarding()
        }
    }

    /**
     * Returns the current calendar year minus age, using the device's default time zone. For
     * example, an age of 20 gives the current year minus 20.
     */
    private fun calculateBirthYear(age: Int): Int {
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        return currentYear - age
    }

    /**
     * Debounced availability check. The field text updates immediately, and any pending check is
     * cancelled. For example, typing "ab" and then "abc" within the debounce window cancels the
     * "ab" job, so only "abc" is checked. Text that fails UsernameValidator clears the indicator
     * without a network call. A failed availability request changes nothing.
     */
    internal fun checkUsername(text: String) {
        usernameQuery = text
        setUsernameText(text)
        checkUsernameJob?.cancel()
        checkUsernameJob = viewModelScope.launch {
            val query = text
            delay(UsernameValidator.DEBOUNCE_MILLIS)
            if (query != usernameQuery) {
                return@launch
            }
            val errors = UsernameValidator.validate(query)
            if (errors.isEmpty()) {
                val result = loginSignupRepository.checkUsername(query)
                // The network call can suspend for some time; if the user has typed since, this
                // answer belongs to old text and is discarded.
                if (query != usernameQuery) {
                    return@launch
                }
                if (result is Result.Success) {
                    val data = result.value
                    setUsernameAvailability(
                        if (data) UsernameAvailability.AVAILABLE else UsernameAvailability.UNAVAILABLE,
                    )
                }
            } else {
                setUsernameAvailability(null)
            }
        }
    }

    /**
     * The server receives a birth year derived from the chosen age, not the age itself.
     */
    internal suspend fun submitAge() {
        val age = ageField.value ?: return
        setBirthYearLoading(true)
        val birthYear = calculateBirthYear(age)
        val result =
            loginSignupRepository.setBirthYear(
                year =
                birthYear,
            )

        when (result) {
            is Result.Success -> {
                setBirthYearLoading(false)
                advanceOnboarding(false)
            }

            is Result.Failure -> {
                val error = result.exception
                Log.e(::submitAge.name, error.stackTraceToString())
                val userFacingError = error.mapToUserFacingErrorType()
                globalCrouton.show(CroutonMessage.fromErrorType(userFacingError))
                setBirthYearLoading(false)
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }
    }

    /**
     * The first line returns early unless the field holds Text, which makes the unchecked cast
     * below hold.
     */
    internal suspend fun submitFullName() {
        (fullNameField.value as? TextFieldViewState.Text ?: return)
        setFullNameLoading(true)
        val name = fullNameField.value.let { (it as TextFieldViewState.Text).text }
        val result =
            loginSignupRepository.setFullName(
                name,
            )

        when (result) {
            is Result.Success -> {
                setFullNameLoading(false)
                // The local display name is updated only after the server accepts the new name.
                appRepository.updateDisplayName(name)
                advanceOnboarding(false)
            }

            is Result.Failure -> {
                val error = result.exception
                Log.e(::submitFullName.name, error.stackTraceToString())
                val userFacingError = error.mapToUserFacingErrorType()
                globalCrouton.show(CroutonMessage.fromErrorType(userFacingError))
                setFullNameLoading(false)
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }
    }

    /**
     * Submits whatever Text the field holds; the availability indicator is not consulted, so the
     * server's response decides.
     */
    internal suspend fun submitUsername() {
        (usernameField.value as? TextFieldViewState.Text ?: return)
        setUsernameLoading(true)
        val username = usernameField.value.let { (it as TextFieldViewState.Text).text }
        val result =
            loginSignupRepository.setUsername(
                username,
            )

        when (result) {
            is Result.Success -> {
                setUsernameLoading(false)
                appRepository.updateUsername(username)
                advanceOnboarding(false)
            }

            is Result.Failure -> {
                val error = result.exception
                Log.e(::submitUsername.name, error.stackTraceToString())
                val userFacingError = error.mapToUserFacingErrorType()
                globalCrouton.show(CroutonMessage.fromErrorType(userFacingError))
                setUsernameLoading(false)
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }
    }

    /**
     * On success the groups are published, and the first location whose id contains the detected
     * country code is preselected, together with the first group that contains such a location.
     * For example, with code "FR", a location id containing "FR" is chosen. A failure yields an
     * empty list, is recorded, and shows no message.
     */
    private fun loadLocationScreenContent() {
        viewModelScope.launch {
            locationGroups.value = null
            val result =
                loginSignupRepository.getLocations()

            when (result) {
                is Result.Success -> {
                    val data = result.value
                    locationGroups.value = data.groups
                    // detectCountryCode runs on the main coroutine after the groups are set, so
                    // the list becomes visible before the preselection is applied.
                    val detectedCode = detectCountryCode()
                    val firstGroup = data.groups.firstOrNull {
                        it.locations.any { location -> location.id.contains(detectedCode) }
                    }
                    val firstLocation = data.groups.flatMap { it.locations }
                        .firstOrNull { location -> location.id.contains(detectedCode) }
                    selectedGroup.value = firstGroup
                    selectedLocation.value = firstLocation
                }

                is Result.Failure -> {
                    val error = result.exception
                    val userFacingError = error.mapToUserFacingErrorType()
                    locationGroups.value = emptyList()
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
            }
        }
    }

    /**
     * The group is found by matching location name, not id. It becomes null if the groups have not
     * loaded or no group contains that name.
     */
    internal fun selectLocation(location: LocationDto) {
        val group =
            locationGroups.value?.firstOrNull { group -> group.locations.any { it.name == location.name } }
        selectedGroup.value = group
        selectedLocation.value = location
    }

    /**
     * The early return guarantees that the non-null assertion on the next lines holds.
     */
    internal suspend fun submitLocation() {
        (selectedLocation.value ?: return)
        setLocationLoading(true)
        val locationId = selectedLocation.value!!.id
        val result =
            loginSignupRepository.setLocation(
                locationId,
            )

        when (result) {
            is Result.Success -> {
                setLocationLoading(false)
                advanceOnboarding(false)
            }

            is Result.Failure -> {
                val error = result.exception
                Log.e(::submitLocation.name, error.stackTraceToString())
                val userFacingError = error.mapToUserFacingErrorType()
                globalCrouton.show(CroutonMessage.fromErrorType(userFacingError))
                setLocationLoading(false)
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }
    }

    /**
     * The splash loading flag is shown before the system credential prompt opens on the activity.
     * The request offers Google ID tokens from any account on the device, not only previously
     * authorised ones, and allows automatic selection. getCredential suspends until the user
     * chooses an account or the request fails.
     */
    private fun startGoogleSignIn() {
        setScreenLoading(true)
        val credentialManager = CredentialManager.create(activity)
        val googleIdOption =
            GetGoogleIdOption.Builder()
                .setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .setFilterByAuthorizedAccounts(false)
                .setNonce(null)
                .setAutoSelectEnabled(true)
                .build()
        val signWithGoogleOption =
            GetSignInWithGoogleOption.Builder("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build()
        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
        viewModelScope.launch {
            try {
                val result = credentialManager.getCredential(
                    activity,
                    request,
                )
                handleCredentialResult(result)
            } catch (exception: GetCredentialException) {
                onCredentialError(exception)
            }
        }
    }

    /**
     * Clears the splash loading flag; no message is shown for a cancelled or failed credential
     * request.
     */
    private fun onCredentialError(exception: GetCredentialException) {
        setScreenLoading(false)
    }

    /**
     * Republishes the splash state, so calling this also switches the screen back to splash.
     */
    internal fun setScreenLoading(loading: Boolean) {
        welcomeState = welcomeState.copy(googleSignInLoading = loading)
        stateFlow.set(
            LoginSignupState.Splash(welcomeState),
        )
    }

    /**
     * Only a custom credential of the Google ID token type goes on to the token exchange; every
     * other credential kind, and a token that cannot be parsed, is only logged.
     */
    private fun handleCredentialResult(result: GetCredentialResponse) {
        when (val credential = result.credential) {
            is PasswordCredential -> {
            }

            is PublicKeyCredential -> {
            }

            is CustomCredential -> if (credential.type ==
                GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
            ) {
                try {
                    val googleIdTokenCredential =
                        GoogleIdTokenCredential.createFrom(credential.data)
                    submitGoogleSignIn(googleIdTokenCredential)
                } catch (e: GoogleIdTokenParsingException) {
                    Log.e("LoginSignupViewModel", "Received an invalid google id token response", e)
                }
            } else {
                Log.e("LoginSignupViewModel", "Unexpected type of credential")
            }

            else -> Log.e("LoginSignupViewModel", "Unexpected type of credential")
        }
    }

    /**
     * The Google ID token is exchanged with the server under the provider name "GOOGLE". Success
     * follows the same storage and onboarding steps as registration, but clears the splash loading
     * flag rather than the login one, and logs the welcome event with the Google type.
     */
    private fun submitGoogleSignIn(credential: GoogleIdTokenCredential) {
        viewModelScope.launch {
            viewModelScope.launch {
                val result = loginSignupRepository.exchangeToken("GOOGLE", credential.idToken)

                when (result) {
                    is Result.Success -> {
                        val data = result.value
                        setScreenLoading(false)
                        sessionManager.updateAuthToken(data.token, 0L)
                        appRepository.updateMeId(data.player.id)
                        appRepository.updateUsername(data.player.username)
                        appRepository.updateDisplayName(data.player.name)
                        purchasesWrapper.identify(
                            data.player.id,
                            data.player.username,
                            data.player.email,
                        )
                        onboardingSteps.clear()
                        onboardingSteps.addAll(data.onboarding)
                        if (!notificationsPermissionGranted) {
                            onboardingSteps.add("notifications")
                        }
                        advanceOnboarding(start = true)
                        tracking.logWelcomeAuth(WelcomeLoginType.google, linkClicked = signupFlow)
                    }

                    is Result.Failure -> {
                        val error = result.exception
                        Log.e(::submitGoogleSignIn.name, error.stackTraceToString())
                        val userFacingError = error.mapToUserFacingErrorType()
                        globalCrouton.show(CroutonMessage.fromErrorType(userFacingError))
                        setScreenLoading(false)
                        FirebaseCrashlytics.getInstance().recordException(error)
                    }
                }
            }
        }
    }

    /**
     * With permission already granted, the notifications screen is skipped and token registration
     * starts at once. Otherwise that screen is shown so the user can enable notifications.
     */
    private fun finishOnboarding() {
        if (notificationsPermissionGranted) {
            registerNotificationToken()
        } else {
            showNotificationsStep()
        }
    }

    /**
     * Both outcomes navigate to Home. A failure is only logged and recorded, so it never holds the
     * user in onboarding.
     */
    internal fun registerNotificationToken() {
        viewModelScope.launch {
            // The installation id and the messaging token are fetched one after the other; when
            // either cannot be had (offline, no messaging service) registration counts as failed.
            val registerResult = try {
                val fid = FirebaseInstallations.getInstance().id.await()
                val token = FirebaseMessaging.getInstance().token.await()
                remoteMessagesRepository.registerToken(fid!!, token!!)
            } catch (e: Exception) {
                Result.Failure(e)
            }

            when (registerResult) {
                is Result.Success -> {
                    navigationChannel.value =
                        MainNavigationDestination(MainNavigationDestination.Tab.Home)
                }

                is Result.Failure -> {
                    val error = registerResult.exception
                    Log.e(::registerNotificationToken.name, error.stackTraceToString())
                    navigationChannel.value =
                        MainNavigationDestination(MainNavigationDestination.Tab.Home)
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
            }
        }
    }

    /**
     * Returns the SIM country, the network country or the locale country, whichever comes first
     * with a value. For example, an empty SIM code with network "fr" returns "FR". Only the two
     * telephony values are uppercased here.
     */
    private fun detectCountryCode(): String {
        val telephonyManager =
            activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simCountryIso = telephonyManager.simCountryIso.uppercase()
        val networkCountryIso = telephonyManager.networkCountryIso.uppercase()
        val localeCountryIso = Locale.getDefault().country
        // SIM country first, then network country, then the device locale
        return simCountryIso.takeIf { it.isNotEmpty() }
            ?: networkCountryIso.takeIf { it.isNotEmpty() } ?: localeCountryIso
    }

    /**
     * The activity is the only argument supplied at creation; the view model's other dependencies
     * are not part of this signature.
     */
    interface Factory {
        fun create(activity: Activity): LoginSignupViewModel
    }
}
