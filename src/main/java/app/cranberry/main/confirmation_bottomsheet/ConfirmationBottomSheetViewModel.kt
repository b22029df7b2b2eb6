/*
 * Drives a confirmation bottom sheet that either logs the user out or deletes the account,
 * depending on the Mode it was created with. The UI sends ConfirmationBottomSheetAction values to
 * dispatch, which updates the sheet state or starts a server call through the repositories, and it
 * observes the results through the StoreFlow from getState. State starts at Init and reflects the
 * mode only after Init is dispatched; DeleteAccount and LogoutInstead then switch between the
 * confirmation and logout views. Successful account deletion reuses the this-device logout path,
 * while failures show an error crouton and are reported to Crashlytics.
 */
package app.cranberry.main.confirmation_bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.network.session.SessionManager
import app.cranberry.core.text.StringsProvider
import app.cranberry.design.R
import app.cranberry.main.confirmation_bottomsheet.api.ConfirmationBottomSheetRepository
import app.cranberry.navigation.core.destinations.ConfirmationBottomSheetNavigationDestination.Mode
import app.cranberry.remote_messages.api.RemoteMessagesRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.crouton.CroutonHost
import app.crouton.CroutonMessage
import kotlinx.coroutines.launch
import app.cranberry.prefs.AppRepository
import app.cranberry.prefs.PreferencesRepository
import settings.PreferenceKeys

public class ConfirmationBottomSheetViewModel(
    private val mode: Mode,
    private val confirmationBottomSheetRepository: ConfirmationBottomSheetRepository,
    private val remoteMessagesRepository: RemoteMessagesRepository,
    private val sessionManager: SessionManager,
    private val appRepository: AppRepository,
    private val preferencesRepository: PreferencesRepository,
    private val stringsProvider: StringsProvider,
    private val globalCrouton: CroutonHost,
) : ViewModel() {

    public interface Factory {
        public fun create(mode: Mode): ConfirmationBottomSheetViewModel
    }

    /**
     * Holds both the sheet state, which starts at Init, and the latest event. Only this class
     * writes _state and _event.
     */
    private val state = MutableStoreFlow<
        ConfirmationBottomSheetState,
        ConfirmationBottomSheetEvent,
    >(
        initialState = ConfirmationBottomSheetState.Init,
    )

    /**
     * Text the user types to confirm deletion. The same MutableState instance goes into every
     * DeleteAccountConfirmation state, so its content survives switching to Logout and back.
     */
    private var username: MutableState<String> = mutableStateOf(value = "")

    /**
     * Maps the mode to the first visible state; for example, Mode.DeleteAccount gives
     * ConfirmationBottomSheetState.DeleteAccount. It runs only when Init is dispatched.
     */
    private suspend fun updateStateForMode() {
        when (mode) {
            is Mode.Logout -> {
                state._state.value = ConfirmationBottomSheetState.Logout
            }
            is Mode.DeleteAccount -> {
                state._state.value = ConfirmationBottomSheetState.DeleteAccount
            }
        }
    }

    /** Delete the current account from the server. */
    private fun deleteAccount() {
        viewModelScope.launch {
            val result = confirmationBottomSheetRepository.deleteAccount()
            when (result) {
                is Result.Failure -> {
                    val errorType = mapToUserFacingErrorType(
                        throwable = result.exception,
                    )

                    globalCrouton.show(
                        entity = CroutonMessage.toErrorEntity(
                            errorType = errorType,
                        ),
                    )

                    FirebaseCrashlytics.getInstance().recordException(result.exception)
                }
                is Result.Success -> {
                    // After the server has deleted the account, the local cleanup is the same as
                    // for a normal logout, so LoggedOut is the event the host sees.
                    logoutThisDevice()
                }
            }
        }
    }

    /** Logout all other devices from the server. */
    private fun logoutFromOtherDevices() {
        viewModelScope.launch {
            val result = confirmationBottomSheetRepository.logoutOtherDevices()
            when (result) {
                is Result.Failure -> {
                    val errorType = mapToUserFacingErrorType(
                        throwable = result.exception,
                    )

                    globalCrouton.show(
                        entity = CroutonMessage.toErrorEntity(
                            errorType = errorType,
                        ),
                    )

                    FirebaseCrashlytics.getInstance().recordException(result.exception)
                }
                is Result.Success -> {
                    // The success value carries a token, which is stored below as the current auth
                    // token.
                    val authToken = result.value.token

                    globalCrouton.show(
                        entity = CroutonMessage.createInfoEntity(
                            title = stringsProvider
                                .getString(R.string.app_settings_account_logout_confirmation_title),
                            description = stringsProvider
                                .getString(R.string.app_settings_account_logout_confirmation_subtitle),
                        ),
                    )

                    sessionManager.updateAuthToken(
                        authToken = authToken,
                        userId = 0,
                    )

                    // Only closes the sheet. Unlike logoutThisDevice, it does not emit LoggedOut,
                    // because here the auth token is replaced rather than cleared.
                    state._event.value = EventWrapper(
                        ConfirmationBottomSheetEvent.Dismissed,
                        false,
                    )
                }
            }
        }
    }

    /** Logout this device. This clears local session data, such as the auth token, and resets preferences. */
    private fun logoutThisDevice() {
        viewModelScope.launch {
            // The notification token is removed from the server before local data is cleared.
            // getOrNull drops the result, so a failed removal does not stop the logout.
            val ourNotificationToken = sessionManager.getNotificationToken()
            if (ourNotificationToken != null) {
                remoteMessagesRepository.deleteNotificationToken(
                    notificationToken = ourNotificationToken,
                ).getOrNull()
            }

            // Clears the auth token and passes userId 0, the same userId used after logging out
            // other devices.
            sessionManager.updateAuthToken(
                authToken = null,
                userId = 0,
            )

            sessionManager.updateNotificationToken(
                notificationToken = null,
            )

            appRepository.updateMeId(
                meId = null,
            )
            appRepository.updateUsername(
                username = null,
            )
            appRepository.updateDisplayName(
                displayName = null,
            )
            // Resets user preferences to fixed defaults: the default app icon, with sound effects,
            // haptics and analytics all turned on.
            preferencesRepository.setAppIcon(
                appIcon = PreferenceKeys.defaultAppIcon,
            )
            preferencesRepository.setSoundEffectsPref(
                value = true,
            )
            preferencesRepository.setHapticsPref(
                value = true,
            )
            preferencesRepository.setAnalyticsPref(
                value = true,
            )

            // LoggedOut is emitted last, after every clear and reset call above has returned in
            // this coroutine.
            state._event.value = EventWrapper(
                ConfirmationBottomSheetEvent.LoggedOut,
                false,
            )
        }
    }

    public fun dispatch(action: ConfirmationBottomSheetAction) {
        // Every action is handled in a new coroutine, so dispatch returns at once. The logout and
        // delete branches launch yet another coroutine and do not wait for it.
        viewModelScope.launch {
            when (action) {
                ConfirmationBottomSheetAction.Init -> {
                    updateStateForMode()
                }
                ConfirmationBottomSheetAction.Close -> {
                    state._event.value = EventWrapper(
                        ConfirmationBottomSheetEvent.Dismissed,
                        false,
                    )
                }
                ConfirmationBottomSheetAction.LogoutThisDevice -> {
                    logoutThisDevice()
                }
                ConfirmationBottomSheetAction.LogoutOtherDevices -> {
                    logoutFromOtherDevices()
                }
                ConfirmationBottomSheetAction.DeleteAccount -> {
                    // Reads the stored username when the action arrives and pairs it with the
                    // shared confirmUsername text.
                    state._state.value = ConfirmationBottomSheetState.DeleteAccountConfirmation(
                        currentUsername = appRepository.username,
                        confirmUsername = username,
                    )
                }
                ConfirmationBottomSheetAction.LogoutInstead -> {
                    // Lets the user back out of deletion into the logout view without closing the
                    // sheet.
                    state._state.value = ConfirmationBottomSheetState.Logout
                }
                ConfirmationBottomSheetAction.DeleteAccountConfirm -> {
                    deleteAccount()
                }
            }
        }
    }

    public fun getState(): StoreFlow<ConfirmationBottomSheetState, ConfirmationBottomSheetEvent> {
        return state.asStoreFlow()
    }
}

/** The user-facing kind of [throwable]. */
private fun mapToUserFacingErrorType(throwable: Throwable) = throwable.mapToUserFacingErrorType()
