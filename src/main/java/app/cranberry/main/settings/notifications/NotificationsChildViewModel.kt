/*
 * Runs the notifications settings screen and publishes its state and events through a
 * MutableStoreFlow. The permission flag and reset progress are Compose MutableState objects
 * wrapped in a ViewEntity, which is published as ChildState.Content. start must run first, because
 * it supplies the lateinit coroutine scope and the root callbacks that dispatch uses. Reset and
 * register actions fetch the Firebase installation id and messaging token, then pass both to the
 * remote messages repository.
 */
package app.cranberry.main.settings.notifications

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.text.StringsProvider
import app.cranberry.design.R
import app.cranberry.main.settings.Destination
import app.cranberry.main.settings.RootAction
import app.cranberry.main.settings.RootEvent
import app.cranberry.main.settings.SettingsParams
import app.cranberry.remote_messages.api.RemoteMessagesRepository
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import crouton.CroutonHost
import crouton.CroutonMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import repository.AppRepository
import viewentity.ViewEntity

class NotificationsChildViewModel(
    private val appRepository: AppRepository,
    private val remoteMessagesRepository: RemoteMessagesRepository,
    private val stringsProvider: StringsProvider,
    private val globalCrouton: CroutonHost
) {
    /**
     * Set only by start, so dispatch before start throws UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope

    lateinit var rootEvents: (RootEvent) -> Unit
    lateinit var rootActions: (RootAction) -> Unit

    private lateinit var _viewEntity: ViewEntity

    private val stateFlow = MutableStoreFlow<ChildState, ChildEvent>(ChildState.Initial)
    /**
     * Null means the permission is not known yet; a Refresh in start resets it to null.
     */
    private var permissionGranted: MutableState<Boolean?> = mutableStateOf(null)
    private var resetStatus: MutableState<NotificationsResetStatus> = mutableStateOf(NotificationsResetStatus.IDLE)

    private fun onPermissionResult(isGranted: Boolean?) {
        updatePermission(isGranted)
    }

    private fun updatePermission(isGranted: Boolean?) {
        permissionGranted.value = isGranted
        // The ViewEntity holds these same MutableState objects, so later writes to
        // permissionGranted or resetStatus are seen through the published Content without a new
        // state emission.
        _viewEntity = ViewEntity(
            permissionGranted,
            resetStatus
        )
        // Replaces whatever state was there, including Loading.
        stateFlow._state.value = ChildState.Content(_viewEntity)
    }

    private fun registerNotificationToken(
        fallback: (() -> Unit)? = null,
        success: (() -> Unit)? = null
    ) {
        // Installation id and token are fetched one after the other, since each async is awaited
        // at once. A failed fetch, offline for example, runs fallback as a failed registration does.
        coroutineScope.launch {

            val installationId =
                async { runCatching { FirebaseInstallations.getInstance().id.await() } }.await()

            val firebaseToken =
                async { runCatching { FirebaseMessaging.getInstance().token.await() } }.await()
            // If either fetch fails, the code returns before the repository call, so the
            // getOrThrow calls below only run on successful results.
            if (installationId.isFailure || firebaseToken.isFailure) {
                fallback?.invoke()
                return@launch
            }

            remoteMessagesRepository.registerToken(installationId.getOrThrow(), firebaseToken.getOrThrow())
                .onFailure {
                    fallback?.invoke()
                }.onSuccess {
                    success?.invoke()
                }
        }
    }

    private fun resetNotifications() {
        // This is set before the coroutine launches, so LOADING is in place while both fetches and
        // the registration run.
        resetStatus.value = NotificationsResetStatus.LOADING

        // A failure at any step, whether a fetch or the repository call, ends in FAILURE; only a
        // successful registration sets SUCCESS and shows the info crouton.
        registerNotificationToken(fallback = {
            resetStatus.value = NotificationsResetStatus.FAILURE
        }) {
            resetStatus.value = NotificationsResetStatus.SUCCESS

            globalCrouton.show(
                CroutonMessage.createInfoEntity(
                    stringsProvider.getString(R.string.app_settings_notifications_list_reset_alert_success_title),
                    stringsProvider.getString(R.string.app_settings_notifications_list_reset_alert_success_content)
                )
            )
        }
    }

    fun dispatch(action: ChildAction) {
        // Every action is handled inside a launched coroutine, so dispatch returns before the
        // action takes effect.
        coroutineScope.launch {
            when (action) {
                ChildAction.BackClick -> rootActions(
                    RootAction.Navigate(
                        Destination.Back
                    )
                )

                is ChildAction.CurrentPermission -> onPermissionResult(isGranted = action.granted)
                is ChildAction.ShowHelp -> rootActions(RootAction.OpenHelp)
                is ChildAction.RegisterClick -> {
                    // The flag is set to true before registering, and no callbacks are passed, so
                    // the registration outcome does not change any state.
                    permissionGranted.value = true

                    registerNotificationToken()
                }

                is ChildAction.DisableClick -> permissionGranted.value = false
                is ChildAction.ResetClick -> resetNotifications()
            }
        }
    }

    fun getStateFlow(): StoreFlow<ChildState, ChildEvent> = stateFlow.asStoreFlow()

    suspend fun start(
        rootActions: (RootAction) -> Unit,
        rootEvents: (RootEvent) -> Unit,
        coroutineScope: CoroutineScope,
        params: SettingsParams
    ) {
        this@NotificationsChildViewModel.rootActions = rootActions
        this@NotificationsChildViewModel.rootEvents = rootEvents
        this@NotificationsChildViewModel.coroutineScope = coroutineScope

        // Only Initial moves to Loading, so calling start again while Content is shown keeps that
        // Content.
        if (stateFlow.currentState is ChildState.Initial) {
            stateFlow._state.value = ChildState.Loading
        }

        // A Refresh publishes Content with an unknown permission, then emits NavigateBack.
        if (params is SettingsParams.Refresh) {
            onPermissionResult(null)

            stateFlow._event.value = EventWrapper(ChildEvent.NavigateBack, false)
        }
    }
}
