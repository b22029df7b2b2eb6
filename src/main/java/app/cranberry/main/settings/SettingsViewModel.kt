package app.cranberry.main.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.main.settings.account.AccountChildViewModel
import app.cranberry.main.settings.app_icon.AppIconChildViewModel
import app.cranberry.main.settings.edit.SettingsEditChildViewModel
import app.cranberry.main.settings.general.GeneralChildViewModel
import app.cranberry.main.settings.notifications.NotificationsChildViewModel
import app.cranberry.main.settings.premium.PremiumChildViewModel
import app.cranberry.main.settings.privacy.PrivacyChildViewModel
import app.cranberry.navigation.core.NavigationDestination
import app.cranberry.navigation.core.destinations.DevPanelNavigationDestination
import app.cranberry.prefs.PreferencesRepository
import eldazo.SettingsTapHandler
import kotlinx.coroutines.launch

/** The settings screen on top. */
data class SettingsState(val destination: Destination)

/** What the settings activity does for the screens: leave them, or open something outside them. */
sealed interface SettingsEvent {
    data object Close : SettingsEvent
    data class OpenUrl(val url: String) : SettingsEvent
    data object OpenPlayStore : SettingsEvent
    data object OpenHelp : SettingsEvent
    data class Navigate(val destination: NavigationDestination) : SettingsEvent
}

/**
 * The settings root: it keeps the stack of settings screens, starts each screen's child view model
 * when the screen opens or comes back, and turns the children's requests to leave the settings
 * into events for the activity. The app icon a player picks is applied by the activity with
 * [preferencesRepository].
 */
class SettingsViewModel internal constructor(
    val preferencesRepository: PreferencesRepository,
    val general: GeneralChildViewModel,
    internal val premium: PremiumChildViewModel,
    val appIcon: AppIconChildViewModel,
    val notifications: NotificationsChildViewModel,
    val account: AccountChildViewModel,
    val edit: SettingsEditChildViewModel,
    val privacy: PrivacyChildViewModel,
    private val tracking: SettingsTapHandler,
) : ViewModel() {

    /**
     * Starts on General; init then opens it so the General child starts and the first view is
     * tracked.
     */
    private val store = MutableStoreFlow<SettingsState, SettingsEvent>(SettingsState(Destination.General))
    val state: StoreFlow<SettingsState, SettingsEvent>
        get() = store.asStoreFlow()

    /** The screens below the one on top, the first opened first. */
    private val backStack = ArrayDeque<Destination>()

    init {
        // Opening directly leaves the back stack empty, so Back from General closes the settings.
        open(Destination.General)
    }

    fun dispatch(action: RootAction) {
        when (action) {
            is RootAction.Navigate -> navigate(action.destination)
            // Back is a destination of its own, resolved in navigate.
            RootAction.Back -> navigate(Destination.Back)
            is RootAction.OpenAppIconScreen -> navigate(action.from)
            is RootAction.OpenUrl -> send(SettingsEvent.OpenUrl(action.url))
            RootAction.OpenPlayStore -> send(SettingsEvent.OpenPlayStore)
            RootAction.OpenHelp -> send(SettingsEvent.OpenHelp)
            // Screens outside the settings go to the activity as events, not onto the back stack.
            RootAction.OpenDevPanel -> send(SettingsEvent.Navigate(DevPanelNavigationDestination))
            is RootAction.ShowInAppReview -> send(SettingsEvent.Navigate(action.destination))
            is RootAction.OpenDestination -> send(SettingsEvent.Navigate(action.destination))
        }
    }

    /**
     * Back leaves the screen on top (and the settings, from the first screen); a screen already in
     * the stack is gone back to; any other screen opens on top.
     */
    private fun navigate(destination: Destination) {
        val current = store.currentState.destination
        when {
            destination == Destination.Back ->
                if (backStack.isEmpty()) send(SettingsEvent.Close) else open(backStack.removeLast())

            // A Child wraps another destination; it is unwrapped and navigated to in its place.
            destination is Destination.Child -> navigate(destination.destination)
            // Reopening the top screen restarts its child without pushing a duplicate.
            destination == current -> open(current)
            // Here the loop always stops, because the destination is in the stack. E.g. stack
            // [General, Account] with Edit on top: going to General pops Account, then General is
            // popped and opened, leaving the stack empty.
            destination in backStack -> {
                while (backStack.last() != destination) backStack.removeLast()
                open(backStack.removeLast())
            }

            else -> {
                // The current screen is pushed before the new one opens, so Back returns to it.
                backStack.addLast(current)
                open(destination)
            }
        }
    }

    private fun open(destination: Destination) {
        // The state changes first, so the screen switches before the child starts.
        store.set(SettingsState(destination))
        track(destination)
        // Starting a child suspends, so it runs in its own coroutine. Every open starts the child
        // again, and it runs in viewModelScope for as long as this view model lives.
        viewModelScope.launch {
            val scope = viewModelScope
            when (destination) {
                // The empty lambda drops the children's RootEvents; only their RootActions come
                // back through dispatch.
                Destination.General -> general.start(::dispatch, {}, scope, SettingsParams.Load)
                Destination.Premium -> premium.start(::dispatch, {}, scope, SettingsParams.Premium)
                Destination.Notifications -> notifications.start(::dispatch, {}, scope, SettingsParams.Load)
                Destination.Account -> account.start(::dispatch, {}, scope, SettingsParams.Load)
                Destination.Privacy -> privacy.start(::dispatch, {}, scope, SettingsParams.Opened)
                is Destination.AppIcon -> appIcon.start(::dispatch, {}, scope, SettingsParams.OpenAppIcon(destination.from))
                is Destination.Edit -> edit.start(
                    ::dispatch, {}, scope, SettingsParams.Edit(destination.from, destination.field, destination.title)
                )
                // Never reached: navigate resolves Back and Child before anything is opened.
                Destination.Back, is Destination.Child -> Unit
            }
        }
    }

    private fun track(destination: Destination) {
        // Premium and AppIcon send no tracking from here.
        when (destination) {
            Destination.General -> tracking.trackSettings()
            Destination.Notifications -> tracking.trackSettingsNotifications()
            Destination.Privacy -> tracking.trackPrivacy()
            Destination.Account -> tracking.trackAccount()
            is Destination.Edit -> when (destination.field) {
                SettingsField.PASSWORD -> tracking.trackAccountPassword()
                SettingsField.EMAIL -> tracking.trackAccountEmail()
                SettingsField.LOCATION -> tracking.trackAccountLocation()
                SettingsField.PHONE_NUMBER -> tracking.trackAccountPhone()
                SettingsField.INVITE_POLICY -> tracking.trackInvitesPrivacy()
                SettingsField.BLOCKED_PLAYERS -> tracking.trackBlockedPlayers()
            }

            else -> Unit
        }
    }

    private fun send(event: SettingsEvent) {
        store._event.value = EventWrapper(event, false)
    }
}
