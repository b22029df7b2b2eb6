package app.cranberry.quizapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.model.ErrorViewEntity
import app.cranberry.core.model.toErrorViewEntity
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.network.session.SessionManager
import app.cranberry.core.text.StringsProvider
import app.cranberry.data.dto.PlayerDto
import app.cranberry.navigation.core.NavigationDestination
import app.cranberry.navigation.core.destinations.LoginSignupNavigationDestination
import app.cranberry.navigation.core.destinations.MainNavigationDestination
import app.cranberry.prefs.AppRepository
import app.cranberry.prefs.PreferencesRepository
import app.cranberry.quizapp.api.StartRepository
import app.cranberry.remote_messages.api.RemoteMessagesRepository
import app.cranberry.reviews.api.ReviewsRepository
import kotlinx.coroutines.launch
import purchases.PurchasesWrapper

sealed interface StartState {
    object Loading : StartState

    /** The server could not be asked; the screen offers a retry. */
    data class Error(val viewEntity: ErrorViewEntity) : StartState
}

sealed interface StartEvent {
    /** Opens these screens in order over a cleared task, then the start screen goes. */
    data class Navigate(val destinations: List<NavigationDestination>) : StartEvent
}

sealed interface StartAction {
    /** The deep link the app was launched with, if any, is followed once the app has opened. */
    data class Init(val deepLink: NavigationDestination?) : StartAction
    object Retry : StartAction
}

/**
 * Decides where the app opens: the welcome screen without a session or when the server refuses
 * it, the onboarding steps the player still owes, else Home. The graph also hands it the session's
 * preferences, reviews, strings and push-token objects; deciding the route needs none of them.
 */
class StartViewModel(
    private val startRepository: StartRepository,
    private val appRepository: AppRepository,
    preferencesRepository: PreferencesRepository,
    reviewsRepository: ReviewsRepository,
    private val sessionManager: SessionManager,
    stringsProvider: StringsProvider,
    private val purchasesWrapper: PurchasesWrapper,
    remoteMessagesRepository: RemoteMessagesRepository,
) : ViewModel() {

    /**
     * Starts in Loading, so the spinner shows before Init arrives.
     */
    private val store = MutableStoreFlow<StartState, StartEvent>(StartState.Loading)
    val state: StoreFlow<StartState, StartEvent>
        get() = store.asStoreFlow()

    /**
     * Kept across Retry, so the deep link from Init still opens after a failed first attempt.
     */
    private var deepLink: NavigationDestination? = null

    fun dispatch(action: StartAction) {
        when (action) {
            is StartAction.Init -> {
                deepLink = action.deepLink
                route()
            }

            StartAction.Retry -> route()
        }
    }

    private fun route() {
        // Reset to Loading first, so a retry from the error screen brings the spinner back.
        store.set(StartState.Loading)
        // No token means no session to check, so the server is not asked and the welcome screen
        // opens.
        if (sessionManager.authToken == null) return open(WELCOME)
        viewModelScope.launch {
            when (val result = startRepository.checkMe()) {
                is Result.Success -> {
                    val player = result.value
                    // The player's id and names are stored before any route is chosen.
                    appRepository.updateMeId(player.id)
                    appRepository.updateUsername(player.username)
                    appRepository.updateDisplayName(player.name)
                    purchasesWrapper.identify(player.id, player.username, player.email)
                    val steps = onboardingSteps(player)
                    open(
                        if (steps.isEmpty()) MainNavigationDestination()
                        else LoginSignupNavigationDestination(LoginSignupNavigationDestination.Screen.Onboarding(steps))
                    )
                }

                is Result.Failure -> {
                    val exception = result.exception
                    // Only an HTTP 401 ends the session; any other failure, network errors
                    // included, shows the error with a retry.
                    if ((exception as? HttpErrorException)?.httpError?.code == 401) {
                        // The server no longer accepts the stored token: the session is over.
                        sessionManager.updateAuthToken(null, 0L)
                        open(WELCOME)
                    } else {
                        // Retry runs route() again, still with the stored deep link.
                        store.set(StartState.Error(exception.mapToUserFacingErrorType().toErrorViewEntity {
                            dispatch(StartAction.Retry)
                        }))
                    }
                }
            }
        }
    }

    /** Home takes the deep link as its next destination; any other screen has it opened on top. */
    private fun open(destination: NavigationDestination) {
        val link = deepLink
        val destinations = when {
            // Any screen but Home gets the link on top: [Welcome, link], or just [Welcome] when
            // there is no link.
            destination !is MainNavigationDestination -> listOfNotNull(destination, link)
            // A deep link that is itself Home replaces the default Home rather than nesting inside
            // it.
            link is MainNavigationDestination -> listOf(link)
            else -> listOf(MainNavigationDestination(nextDestination = link))
        }
        store._event.value = EventWrapper(StartEvent.Navigate(destinations), false)
    }

    /** The steps the server still asks for, judged as it does from what the profile lacks. */
    private fun onboardingSteps(player: PlayerDto): List<String> = buildList {
        // The order is fixed: a profile with a name but no username and no location gives
        // ["username", "location"].
        if (player.name.isBlank()) add("name")
        if (player.username.isBlank()) add("username")
        if (player.birthdate == null) add("birthYear")
        if (player.location == null) add("location")
    }

    private companion object {
        /**
         * The landing step, opened both without a token and after a 401.
         */
        val WELCOME = LoginSignupNavigationDestination(LoginSignupNavigationDestination.Screen.Splash)
    }
}
