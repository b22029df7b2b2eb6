/*
 * Drives the app icon settings screen. start stores the root callbacks and the scope, and for an
 * OpenAppIcon request it records the origin and refreshes. A refresh publishes a Content state
 * built from the current theme and one status state. It then fetches the user in the background
 * and sets that status to AVAILABLE only when their tiers include PLUS, and to LOCKED otherwise.
 * Every Plus item holds that same MutableState, so all of them update together without a new state
 * being published. dispatch launches on the stored scope, so start must run first.
 */
package app.cranberry.main.settings.app_icon

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.data.dto.SubscriptionTier
import app.cranberry.design.R
import app.cranberry.main.launcher_themes.AppIconTheme
import app.cranberry.main.settings.Destination
import app.cranberry.main.settings.RootAction
import app.cranberry.main.settings.RootEvent
import app.cranberry.main.settings.SettingsParams
import app.cranberry.main.settings.api.SettingsRepository

import settings.appicon.di.AppIconItem
import settings.appicon.di.AppIconViewEntity

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import t9.LauncherIconManager

import app.cranberry.prefs.PreferencesRepository

import purchases.PurchasesWrapper

import rights.RightsRepository

class AppIconChildViewModel(
	private val preferencesRepository: PreferencesRepository,
	private val settingsRepository: SettingsRepository,
	private val purchasesWrapper: PurchasesWrapper,
	private val rightsRepository: RightsRepository,
) {
	/**
	 * Only start sets this, and only for OpenAppIcon. The Back action reads it, so Back before
	 * such a start throws an uninitialized-property error.
	 */
	lateinit var _from: Destination
	lateinit var rootActions: (RootAction) -> Unit
	lateinit var rootEvents: (RootEvent) -> Unit
	private lateinit var coroutineScope: CoroutineScope
	
	private val store = MutableStoreFlow<ViewState, ViewEvent>(ViewState.Idle)
	/**
	 * Only OpenPaywall sets this to true, and only once purchases are configured. Nothing here
	 * sets it back to false.
	 */
	var showPaywall = mutableStateOf(false)
		private set
	private val status = mutableStateOf(AppIconStatus.LOADING)
	/**
	 * Read from preferences once, at construction. After that, only applyTheme changes it.
	 */
	private var theme = mutableStateOf(LauncherIconManager.currentTheme(preferencesRepository))
	
	private lateinit var _viewEntity: AppIconViewEntity

	// The default icon is always available; all Plus icons share the subscription status.
	private fun buildThemeItems(appIconStatusState: MutableState<AppIconStatus>)= listOf(
		AppIconItem(AppIconTheme.DEFAULT, R.drawable.app_icon_default, mutableStateOf(AppIconStatus.AVAILABLE)),
		AppIconItem(AppIconTheme.PLUS_RED, R.drawable.app_icon_plus_red, appIconStatusState),
		AppIconItem(AppIconTheme.PLUS_GOLD, R.drawable.app_icon_plus_gold, appIconStatusState),
		AppIconItem(AppIconTheme.PLUS_SILVER, R.drawable.app_icon_plus_silver, appIconStatusState),
		AppIconItem(AppIconTheme.PLUS_BLUE, R.drawable.app_icon_plus_blue, appIconStatusState),
	)

	
	
	private fun refresh() {
		publishViewEntity()
		loadRights()
	}

	/**
	 * On failure, the Plus icons are locked and the exception is sent to Crashlytics. On success,
	 * purchases are configured with the user's id, username and email if not already configured,
	 * which is what lets OpenPaywall open the paywall. Tiers [PLUS] give AVAILABLE, while an empty
	 * list or null tiers give LOCKED.
	 */
	private fun loadRights() {
		coroutineScope.launch {
			val player = settingsRepository.getMe()
			if( player is Result.Failure) {
				player.exception.apply {
					status.value = AppIconStatus.LOCKED
					FirebaseCrashlytics.getInstance().recordException(this)
				}
			}

			if( player is Result.Success ) {
				player.value.also {
					if (!purchasesWrapper.isConfigured()){
						purchasesWrapper.configure(it.id, it.username, it.email)
					}
					it.subscriptionTiers?.apply {
						if( contains(SubscriptionTier.PLUS) ) {
							status.value = AppIconStatus.AVAILABLE
						} else{
							status.value = AppIconStatus.LOCKED
						}
					} ?: run{
						status.value = AppIconStatus.LOCKED
					}
				}
			}
		}
	}

	/**
	 * Each refresh builds a new item list but reuses the same theme and status states, so earlier
	 * selections and rights carry over.
	 */
	private fun publishViewEntity() {
		val themeItems = buildThemeItems(status)
		_viewEntity = AppIconViewEntity(theme, themeItems)
		store._state.value = ViewState.Content(_viewEntity)
	}

	private fun applyTheme(it: AppIconTheme) {
		theme.value = it
		// Besides updating the observed theme, this emits SetAppIconTheme as an event on the
		// store.
		store._event.value = EventWrapper(ViewEvent.SetAppIconTheme(it), false)
	}
	
	fun dispatch(action: ViewAction) {
		coroutineScope.launch {
			when {
				// Back goes up to the root with the recorded origin. Reload always republishes and
				// refetches rights.
				action == ViewAction.Back -> rootActions(RootAction.OpenAppIconScreen(_from))
				action is ViewAction.Reload -> refresh()
				action is ViewAction.SelectAppIcon -> applyTheme(action.selectedAppIcon)
				action is ViewAction.OpenPaywall -> {
					if( purchasesWrapper.isConfigured() ) {
						showPaywall.value = true
					}
				}
			}
		}
	}
	
	val state: StoreFlow<ViewState, ViewEvent> get() = store.asStoreFlow()
	
	suspend fun start(
		rootActions: (RootAction) -> Unit,
		rootEvents: (RootEvent) -> Unit,
		coroutineScope: CoroutineScope,
		params: SettingsParams,
	) {
		this.rootActions = rootActions
		this.rootEvents = rootEvents
		this.coroutineScope = coroutineScope
		
		// For any other params the store stays Idle and no rights are loaded.
		when (params) {
			is SettingsParams.OpenAppIcon -> {
				this._from = params.from
				refresh()
			}
			else -> {}
		}
	}
}
