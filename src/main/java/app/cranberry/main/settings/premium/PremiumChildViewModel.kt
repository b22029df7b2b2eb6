/*
 * Drives the premium settings screen: start stores the root callbacks and coroutine scope, and
 * only Premium params lead to showContent. showContent publishes a Content state whose ViewEntity
 * shares the premiumStatus holder, then loadRights fetches the player, logs into purchases when
 * needed and writes that holder, so the status changes without a new view state. dispatch launches
 * each action on the stored scope, so start must run before any dispatch.
 */
package app.cranberry.main.settings.premium

import androidx.compose.runtime.mutableStateOf

import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.data.dto.SubscriptionTier
import app.cranberry.main.settings.Destination
import app.cranberry.main.settings.RootAction
import app.cranberry.main.settings.RootEvent
import app.cranberry.main.settings.SettingsParams
import app.cranberry.main.settings.api.SettingsRepository

import com.google.firebase.crashlytics.FirebaseCrashlytics

import entity.ViewEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import purchases.PurchasesWrapper

internal class PremiumChildViewModel(
    private val settingsRepository: SettingsRepository,
    private val purchasesWrapper: PurchasesWrapper
) {

    lateinit var rootActions: (RootAction) -> Unit
    lateinit var rootEvents: (RootEvent) -> Unit
    /**
     * Assigned only in start; dispatch or showContent before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var _viewEntity: ViewEntity
    private val store = MutableStoreFlow<PremiumViewState, PremiumEffect>(PremiumViewState.Idle)

    /**
     * OpenPaywall sets this true only once purchases is logged in, which loadRights arranges after
     * a successful getMe.
     */
    var paywallVisible = mutableStateOf(false)
        private set
    /**
     * Starts at LOADING; the same holder goes into every ViewEntity, so later writes reach the
     * content already shown.
     */
    private var premiumStatus = mutableStateOf(PremiumStatus.LOADING)

    val state: StoreFlow<PremiumViewState, PremiumEffect>
        get() = store.asStoreFlow()

    fun dispatch(action: PremiumAction) {
        coroutineScope.launch {
            when (action) {
                PremiumAction.Back -> {
                    rootActions(RootAction.Navigate(Destination.Back))
                }

                is PremiumAction.Reload -> {
                    // Rebuilds the content and fetches rights again; premiumStatus keeps its last
                    // value and does not go back to LOADING.
                    showContent()
                }

                is PremiumAction.OpenPaywall -> {
                    if (purchasesWrapper.isLoggedIn()) {
                        paywallVisible.value = true
                    }
                }

                is PremiumAction.OpenAppIcon -> {
                    rootActions(RootAction.Navigate(Destination.Child(Destination.AppIcon(Destination.Premium))))
                }
            }
        }
    }

    suspend fun start(
        rootActions: (RootAction) -> Unit,
        rootEvents: (RootEvent) -> Unit,
        coroutineScope: CoroutineScope,
        params: SettingsParams?
    ) {
        this.rootActions = rootActions
        this.rootEvents = rootEvents
        this.coroutineScope = coroutineScope
        when (params) {
            is SettingsParams.Premium -> showContent()
            else -> {
                // ignored
            }
        }
    }

    private fun showContent() {
        _viewEntity = ViewEntity(
            premiumStatus = premiumStatus
        )
        store._state.value = PremiumViewState.Content(
            viewEntity = _viewEntity
        )
        loadRights()
    }

    private fun loadRights() {
        coroutineScope.launch {
            val result = settingsRepository.getMe()
            // On failure the status becomes NOT_SUBSCRIBED so the screen leaves LOADING, and the
            // exception is sent to Crashlytics.
            if (result is Result.Failure) {
                val exception = result.exception
                premiumStatus.value = PremiumStatus.NOT_SUBSCRIBED
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
            if (result is Result.Success) {
                val player = result.value

                // Logs in only when not already logged in, the same check OpenPaywall uses.
                if (!purchasesWrapper.isLoggedIn()) {
                    purchasesWrapper.logIn(
                        playerId = player.id,
                        name = player.username,
                        email = player.email
                    )
                }

                // The safe call gives null for null tiers, which falls to else: null or a list
                // without PLUS gives NOT_SUBSCRIBED, a list containing PLUS gives SUBSCRIBED.
                premiumStatus.value = when (player.subscriptionTiers?.contains(SubscriptionTier.PLUS)) {
                    true -> PremiumStatus.SUBSCRIBED
                    else -> PremiumStatus.NOT_SUBSCRIBED
                }
            }
        }
    }
}
