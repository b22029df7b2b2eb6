package app.cranberry.main.settings.account

import accountview.AccountViewEntity
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.image.ImageProvider
import app.cranberry.core.network.session.SessionManager
import app.cranberry.core.text.StringsProvider
import app.cranberry.main.settings.Destination
import app.cranberry.main.settings.RootAction
import app.cranberry.main.settings.RootEvent
import app.cranberry.main.settings.SettingsParams
import app.cranberry.navigation.core.destinations.ConfirmationBottomSheetNavigationDestination
import app.cranberry.navigation.core.destinations.ConfirmationBottomSheetNavigationDestination.Mode
import app.cranberry.prefs.AppRepository
import app.cranberry.prefs.PreferencesRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The account screen: who is signed in on this device, the fields that open their edit screens,
 * and the way to the log-out and delete-account sheet. Each field is loaded and saved by its edit
 * screen, so this screen reads only what the device keeps.
 */
class AccountChildViewModel(
    private val appRepository: AppRepository,
    private val sessionManager: SessionManager,
    private val preferencesRepository: PreferencesRepository,
    private val imageProvider: ImageProvider,
    private val stringsProvider: StringsProvider,
) {
    /**
     * Stays Loading until start refreshes it.
     */
    private val store = MutableStoreFlow<AccountChildState, Nothing>(AccountChildState.Loading)
    val state: StoreFlow<AccountChildState, Nothing>
        get() = store.asStoreFlow()

    /**
     * Set by start; calling dispatch before start throws UninitializedPropertyAccessException.
     */
    lateinit var rootActions: (RootAction) -> Unit
    lateinit var rootEvents: (RootEvent) -> Unit
    private lateinit var coroutineScope: CoroutineScope

    /**
     * params is not read; each opening reads the account again from what the device keeps.
     */
    suspend fun start(
        rootActions: (RootAction) -> Unit,
        rootEvents: (RootEvent) -> Unit,
        coroutineScope: CoroutineScope,
        params: SettingsParams,
    ) {
        this.rootActions = rootActions
        this.rootEvents = rootEvents
        this.coroutineScope = coroutineScope
        onEvent(AccountEvent.Refresh)
    }

    /** Reads the signed-in player again; without a session there is no account to show. */
    fun onEvent(event: AccountEvent) {
        // No auth token gives Empty. Otherwise the names come from appRepository as they are, and
        // the screen shows a null one as empty text.
        store.set(
            if (sessionManager.authToken == null) AccountChildState.Empty
            else AccountChildState.Content(AccountViewEntity(appRepository.displayName, appRepository.username))
        )
    }

    fun dispatch(action: AccountAction) {
        when (action) {
            // Pops the settings stack; from the first screen this closes the settings.
            AccountAction.Back -> rootActions(RootAction.Navigate(Destination.Back))
            is AccountAction.ChangeField ->
                rootActions(RootAction.Navigate(Destination.Edit(Destination.Account, action.type, action.title)))
            // Nothing is edited on this screen itself; each field saves on its edit screen.
            AccountAction.Save -> Unit
            // The log-out and delete sheets open outside the settings stack, through the activity;
            // nothing is done until they confirm.
            AccountAction.Logout -> rootActions(RootAction.OpenDestination(ConfirmationBottomSheetNavigationDestination(Mode.Logout)))
            AccountAction.Delete -> rootActions(RootAction.OpenDestination(ConfirmationBottomSheetNavigationDestination(Mode.DeleteAccount)))
        }
    }
}
