/*
 * Drives one settings edit screen at a time, picked by the field type in the Edit params given to
 * start. start stores the root callbacks, the coroutine scope and the params, then beginEdit
 * builds a SettingsEditChildViewEntity. That entity holds references to the Compose MutableState
 * fields for the chosen type and is published as Content through the store flow. For most types
 * the current values are then fetched from the repository in a launched coroutine. User input
 * arrives through dispatch, and the validators and setters replace values in those shared states,
 * so the view sees the change without a new Content emission. start must run before dispatch,
 * because both depend on lateinit properties that start sets.
 */
package app.cranberry.main.settings.edit

import android.text.TextUtils
import android.util.Patterns

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result.Failure
import app.cranberry.core.network.Result.Success
import app.cranberry.core.network.errors.UserFacingErrorType
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.data.dto.AllowChallengesFrom
import app.cranberry.data.dto.AutoAcceptChallengesFrom
import app.cranberry.data.dto.LocationDto
import app.cranberry.data.dto.LocationGroupDto
import app.cranberry.data.response_dto.BlockDto
import app.cranberry.design.R
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.settings.Destination
import app.cranberry.main.settings.RootAction
import app.cranberry.main.settings.RootEvent
import app.cranberry.main.settings.SettingsField
import app.cranberry.main.settings.SettingsField.*
import app.cranberry.main.settings.SettingsParams
import app.cranberry.main.settings.SettingsParams.Edit
import app.cranberry.main.settings.api.SettingsRepository
import app.cranberry.main.settings.edit.SettingsEditEvent.*
import app.cranberry.main.settings.edit.SettingsEditState.Content

import com.google.firebase.crashlytics.FirebaseCrashlytics

import tracking.SettingsTapHandler
import k9.SettingsEditChildViewEntity
import crouton.CroutonHost
import crouton.CroutonMessage
import errorstate.asUiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Load failures become an Error screen state, while the outcomes of saving and unblocking are
 * shown as croutons through globalCrouton.
 */
class SettingsEditChildViewModel(
    private val repository: SettingsRepository,
    private val stringsProvider: StringsProvider,
    private val globalCrouton: CroutonHost,
    val tracking: SettingsTapHandler,
) {
    /**
     * Assigned in start; after a successful save it is called with Navigate(Back), and on Refresh
     * with Navigate(_from).
     */
    lateinit var rootActions: (RootAction) -> Unit
    lateinit var rootEvents: (RootEvent) -> Unit

    /**
     * Every dispatched event and every remote load is launched in this scope, so calling dispatch
     * before start throws an uninitialized-property error.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Kept so that Reload can rerun beginEdit with the same Edit params; it is null until start
     * runs.
     */
    private var params: SettingsParams? = null
    /**
     * The destination that Refresh navigates to; start assigns it only when the params are Edit.
     */
    lateinit var _from: Destination

    /**
     * Starts as NotStarted, then holds Content or Error; each transition replaces the whole value.
     */
    private val stateFlow: MutableStoreFlow<SettingsEditState, Any> =
        MutableStoreFlow(SettingsEditState.NotStarted)
    val state: StoreFlow<SettingsEditState, Any>
        get() = stateFlow.asStoreFlow()

    /**
     * Never mutated in place: each update makes a copy and emits it again as Content.
     */
    private lateinit var _viewEntity: SettingsEditChildViewEntity

    /**
     * The content-loading flag, shared by reference with the view entity, so flipping it updates
     * the view without a new emission; it is separate from isLoading, which setLoading uses for
     * saves.
     */
    private val loading = mutableStateOf(false)

    /**
     * The password, email and phone states use Blank for an untouched or reset field and Empty for
     * a field the user cleared, because the validators set Empty on empty text and the clear
     * helpers set Blank.
     */
    private val currentPassword = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)

    private val newPassword = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)

    private val confirmPassword = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)

    private val email = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)

    /**
     * Null until getLocations succeeds, and set to null again when a location or invite policy
     * load begins.
     */
    private val locationGroups: MutableState<List<LocationGroupDto>?> = mutableStateOf(null)

    private val selectedLocation: MutableState<LocationDto?> = mutableStateOf(null)

    private val phoneNumber = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)

    private val invitePolicy: MutableState<AutoAcceptChallengesFrom?> = mutableStateOf(null)

    /**
     * Null means the list is not loaded, and unblockPlayer ignores requests while it is null.
     */
    private val blockedPlayers: MutableState<List<BlockDto>?> = mutableStateOf(null)
    /**
     * Holds the id of the player whose unblock request is in flight, and null when none is.
     */
    private val unblockingPlayerId: MutableState<String?> = mutableStateOf(null)

    /**
     * Returns once beginEdit has emitted the first Content, because the remote loads run in
     * launched coroutines rather than being awaited.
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
        this.params = params

        // Params that are not Edit are only stored and start no load.
        if (params is Edit) {
            _from = params.from
            beginEdit(params)
        }
    }

    /**
     * Each event runs in its own coroutine on the stored scope, so dispatch returns immediately
     * and cannot be called before start.
     */
    fun dispatch(action: SettingsEditEvent) {
        coroutineScope.launch {
            when (action) {
                is Reload -> params?.let { if (it is Edit) beginEdit(it) }
                is ValueChanged -> {}
                is CurrentPasswordChanged -> setCurrentPassword(action.value)
                is NewPasswordChanged -> validateNewPassword(action.value)
                is ConfirmNewPasswordChanged -> validateConfirmPassword(action.value)
                is EmailChanged -> validateEmail(action.value)
                is LocationSelected -> setSelectedLocation(action.selectedLocation)
                is PhoneNumberChanged -> validatePhoneNumber(action.value)
                is AutoAcceptChallengesFromSelected -> setInvitePolicy(action.selectedAutoAcceptChallengesFrom)
                is UnblockPlayer -> unblockPlayer(action.playerId)
                is Retry -> saveChanges()
                is Refresh -> {
                    // All fields are reset after navigating away, so the next edit of any type
                    // starts from Blank or null states.
                    rootActions(RootAction.Navigate(_from))
                    clearAll()
                }
            }
        }
    }

    /**
     * Field types without a branch leave the current state untouched.
     */
    private suspend fun beginEdit(params: Edit) {
        when (params.type) {
            PASSWORD -> showPasswordEdit(params.type, params.title)
            EMAIL -> showEmailEdit(params.type, params.title, params.initialValue)
            LOCATION -> showLocationEdit(params.type, params.title, params.initialValue)
            PHONE_NUMBER -> showPhoneEdit(params.type, params.title, params.initialValue)
            INVITE_POLICY -> showInvitePolicyEdit(params.type, params.title)
            BLOCKED_PLAYERS -> showBlockedPlayers(params.type, params.title)
            else -> {}
        }
    }

    /**
     * Publishes Content with an empty list at once, sets the shared loading flag, and fills the
     * list when getBlockedPlayers succeeds; on failure the screen switches to Error.
     */
    private fun showBlockedPlayers(
        type: SettingsField,
        title: String
    ) {
        _viewEntity = SettingsEditChildViewEntity(
            type = type,
            title = title,
            initialValue = null,
            contentLoadingState = loading,
            blockedPlayersState = blockedPlayers,
            blockedPlayerIsLoadingState = unblockingPlayerId,
            isLoading = false
        )
        stateFlow._state.value = Content(_viewEntity)
        loading.value = true

        coroutineScope.launch {
            // Clearing the list first makes unblockPlayer ignore taps while the reload is in
            // progress.
            blockedPlayers.value = null

            when (val result = repository.getBlockedPlayers()) {
                is Failure -> {
                    showError(result.exception.mapToUserFacingErrorType())
                    FirebaseCrashlytics.getInstance().recordException(result.exception)
                }

                is Success -> {
                    blockedPlayers.value = result.value.blocks
                    loading.value = false
                    stateFlow._state.value = Content(_viewEntity)
                }
            }
        }
    }

    /**
     * The params value is shown first and then replaced by the email returned by getMe, which is
     * also validated so that saveChanges can find a Text state.
     */
    private fun showEmailEdit(type: SettingsField, title: String, initialValue: String) {
        _viewEntity = SettingsEditChildViewEntity(
            type = type,
            title = title,
            contentLoadingState = loading,
            emailFieldViewState = email,
            initialValue = initialValue,
            isLoading = false
        )
        stateFlow._state.value = Content(_viewEntity)
        loading.value = true

        coroutineScope.launch {
            when (val result = repository.getMe()) {
                is Failure -> {
                    loading.value = false
                    showError(result.exception.mapToUserFacingErrorType())
                    FirebaseCrashlytics.getInstance().recordException(result.exception)
                }

                is Success -> {
                    loading.value = false
                    _viewEntity = _viewEntity.copy(initialValue = result.value.email)
                    stateFlow._state.value = Content(_viewEntity)
                    // A null email becomes an empty string here, which leaves the field in the
                    // Empty state.
                    validateEmail(result.value.email.orEmpty())
                }
            }
        }
    }

    /**
     * The retry lambda dispatches Reload, which reruns beginEdit with the stored params and so
     * repeats the load for the same field.
     */
    private fun showError(userFacingError: UserFacingErrorType) {
        stateFlow._state.value = SettingsEditState.Error(userFacingError.asUiState { dispatch(Reload(false)) })
    }

    /**
     * Seeds the selectable policy from the player's privacy prefs, and stores the policy's enum
     * name as initialValue; for example PAST_OPPONENTS becomes "PAST_OPPONENTS", and null prefs
     * give null for both.
     */
    private fun showInvitePolicyEdit(type: SettingsField, title: String) {
        _viewEntity = SettingsEditChildViewEntity(
            type = type,
            title = title,
            initialValue = null,
            contentLoadingState = loading,
            autoAcceptChallengesFromViewState = invitePolicy,
            isLoading = false
        )
        stateFlow._state.value = Content(_viewEntity)
        loading.value = true

        coroutineScope.launch {
            locationGroups.value = null

            when (val result = repository.getMe()) {
                is Failure -> {
                    showError(result.exception.mapToUserFacingErrorType())
                    FirebaseCrashlytics.getInstance().recordException(result.exception)
                }

                is Success -> {
                    invitePolicy.value = result.value.privacyPrefs?.autoAcceptChallengesFrom
                    loading.value = false
                    _viewEntity =
                        _viewEntity.copy(initialValue = result.value.privacyPrefs?.autoAcceptChallengesFrom?.name)
                    stateFlow._state.value = Content(_viewEntity)
                }
            }
        }
    }

    /**
     * Runs two requests in sequence: getLocations is called only after getMe succeeds, and
     * initialValue is taken from the player's location returned by getMe, not from the params.
     */
    private fun showLocationEdit(type: SettingsField, title: String, initialValue: String) {
        _viewEntity = SettingsEditChildViewEntity(
            type = type,
            title = title,
            initialValue = null,
            contentLoadingState = loading,
            locationGroupsViewState = locationGroups,
            locationViewState = selectedLocation,
            isLoading = false
        )
        stateFlow._state.value = Content(_viewEntity)
        loading.value = true

        coroutineScope.launch {
            // Dropping the old groups keeps the view from showing a stale list while the requests
            // run.
            locationGroups.value = null

            when (val playerResult = repository.getMe()) {
                is Failure -> {
                    showError(playerResult.exception.mapToUserFacingErrorType())
                    FirebaseCrashlytics.getInstance().recordException(playerResult.exception)
                }

                is Success -> {
                    when (val result = repository.getLocations()) {
                        is Failure -> {
                            loading.value = false
                            showError(result.exception.mapToUserFacingErrorType())
                            FirebaseCrashlytics.getInstance()
                                .recordException(result.exception)
                        }

                        is Success -> {
                            // The loading flag is cleared before the groups are published, so both
                            // changes reach the view together with the Content emitted below.
                            loading.value = false
                            locationGroups.value = result.value.groups
                            _viewEntity =
                                _viewEntity.copy(initialValue = playerResult.value.location)
                            stateFlow._state.value = Content(_viewEntity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs no request, so the loading flag is not set, and the three password fields keep
     * whatever values they already hold.
     */
    private fun showPasswordEdit(type: SettingsField, title: String) {
        _viewEntity = SettingsEditChildViewEntity(
            type = type,
            title = title,
            initialValue = null,
            contentLoadingState = loading,
            currentPasswordFieldViewState = currentPassword,
            newPasswordFieldViewState = newPassword,
            confirmNewPasswordFieldViewState = confirmPassword,
            isLoading = false
        )
        stateFlow._state.value = Content(_viewEntity)
    }

    /**
     * Works like the email edit but for the phone field: the params value is shown first and then
     * replaced by the phone number from getMe.
     */
    private fun showPhoneEdit(type: SettingsField, title: String, initialValue: String) {
        _viewEntity = SettingsEditChildViewEntity(
            type = type,
            title = title,
            contentLoadingState = loading,
            phoneNumberFieldViewState = phoneNumber,
            initialValue = initialValue,
            isLoading = false
        )
        stateFlow._state.value = Content(_viewEntity)
        loading.value = true

        coroutineScope.launch {
            when (val result = repository.getMe()) {
                is Failure -> {
                    loading.value = false
                    showError(result.exception.mapToUserFacingErrorType())
                    FirebaseCrashlytics.getInstance().recordException(result.exception)
                }

                is Success -> {
                    loading.value = false
                    // A missing number is validated as an empty string and ends up Empty, so a
                    // save attempt cannot read it as Text.
                    validatePhoneNumber(result.value.phoneNumber ?: "")
                    _viewEntity = _viewEntity.copy(initialValue = result.value.phoneNumber)
                    stateFlow._state.value = Content(_viewEntity)
                }
            }
        }
    }

    /**
     * Empty text fails before the Android email pattern runs, and the pattern has to match the
     * whole string.
     */
    private fun CharSequence.isValidEmail(): Boolean =
        !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

    /**
     * Uses the same approach as isValidEmail, but with the Android phone pattern.
     */
    private fun CharSequence.isValidPhone(): Boolean =
        !TextUtils.isEmpty(this) && Patterns.PHONE.matcher(this).matches()

    /**
     * Compares against the new password as it stands right now. For example, new "abc" with
     * confirm "abc" gives Text, confirm "abd" gives Error with the validation message, and empty
     * confirm text or a new password that is not Text gives Empty.
     */
    private fun validateConfirmPassword(text: String) {
        confirmPassword.value =
            if (text.isNotEmpty()) if (newPassword.value is TextFieldViewState.Text) {
                if ((newPassword.value as TextFieldViewState.Text).text == text) {
                    TextFieldViewState.Text(text)
                } else {
                    TextFieldViewState.Error(
                        text,
                        stringsProvider.getString(R.string.app_settings_account_password_error_validation)
                    )
                }
            } else {
                TextFieldViewState.Empty
            } else {
                TextFieldViewState.Empty
            }
    }

    private fun validateEmail(text: String) {
        email.value = if (text.isNotEmpty()) {
            if (text.isValidEmail())
                TextFieldViewState.Text(text)
            else
                TextFieldViewState.Error(
                    text,
                    stringsProvider.getString(R.string.app_settings_account_email_error_validation)
                )
        } else {
            TextFieldViewState.Empty
        }
    }

    /**
     * Applies no strength rule: any non-empty text is accepted as Text.
     */
    private fun validateNewPassword(text: String) {
        newPassword.value = if (text.isNotEmpty()) TextFieldViewState.Text(text)
        else TextFieldViewState.Empty
    }

    /**
     * Follows the same three outcomes as validateEmail: Text, Error with the phone validation
     * message, or Empty.
     */
    private fun validatePhoneNumber(text: String) {
        phoneNumber.value = if (text.isNotEmpty()) {
            if (text.isValidPhone())
                TextFieldViewState.Text(text)
            else
                TextFieldViewState.Error(
                    text,
                    stringsProvider.getString(R.string.app_settings_account_phone_error_validation)
                )

        } else {
            TextFieldViewState.Empty
        }
    }

    /**
     * Stores the text without validation; only empty or not matters.
     */
    private fun setCurrentPassword(text: String) {
        currentPassword.value = if (text.isNotEmpty()) TextFieldViewState.Text(text)
        else TextFieldViewState.Empty
    }

    private fun setInvitePolicy(selectedInvitePolicy: AutoAcceptChallengesFrom) {
        invitePolicy.value = selectedInvitePolicy
    }

    private fun setSelectedLocation(selectedLocation: LocationDto) {
        this.selectedLocation.value = selectedLocation
    }

    /**
     * Resets to Blank rather than Empty, so each field reads as untouched again.
     */
    private fun clearPasswords() {
        currentPassword.value = TextFieldViewState.Blank
        newPassword.value = TextFieldViewState.Blank
        confirmPassword.value = TextFieldViewState.Blank
    }

    /**
     * Resets every editable field, but leaves the loaded location groups and the loading flag as
     * they are.
     */
    private fun clearAll() {
        clearPasswords()
        clearEmail()
        clearLocation()
        clearPhoneNumber()
        clearInvitePolicy()
        clearBlockedPlayers()
    }

    private fun clearBlockedPlayers() {
        blockedPlayers.value = null
        unblockingPlayerId.value = null
    }

    private fun clearPhoneNumber() {
        phoneNumber.value = TextFieldViewState.Blank
    }

    private fun clearInvitePolicy() {
        invitePolicy.value = null
    }

    private fun clearEmail() {
        email.value = TextFieldViewState.Blank
    }

    private fun clearLocation() {
        selectedLocation.value = null
    }

    /**
     * Sets unblockingPlayerId for the duration of the request; on failure it shows a crouton and
     * clears the id, and on success it clears the id and reloads the list.
     */
    private suspend fun unblockPlayer(playerId: String) {
        // Nothing to unblock until the blocked players are loaded
        if (blockedPlayers.value == null) {
            return
        }

        unblockingPlayerId.value = playerId
        when (val result = repository.unblockUser(playerId)) {
            is Failure -> {
                globalCrouton.show(
                    CroutonMessage.fromError(result.exception.mapToUserFacingErrorType())
                )
                unblockingPlayerId.value = null
                FirebaseCrashlytics.getInstance().recordException(result.exception)
            }

            is Success -> {
                unblockingPlayerId.value = null
                // Reload runs in a new coroutine that reruns showBlockedPlayers, which empties and
                // then refetches the list.
                dispatch(Reload(false))
            }
        }
    }

    /**
     * The loading flag is set before the type switch; every success and failure branch clears it,
     * as do the location and invite policy branches when nothing is picked.
     */
    private suspend fun saveChanges() {
        // Emits a new Content with isLoading set; any Error state currently shown is replaced by
        // Content.
        setLoading(true)
        when (_viewEntity.type) {
            PASSWORD -> {
                // Assumes both fields hold Text; a Blank, Empty or Error value makes this cast
                // throw.
                val currentPassword =
                    (_viewEntity.currentPasswordFieldViewState?.value as TextFieldViewState.Text).text
                val newPassword =
                    (_viewEntity.newPasswordFieldViewState?.value as TextFieldViewState.Text).text

                when (val result = repository.setPassword(currentPassword, newPassword)) {
                    is Failure -> {
                        globalCrouton.show(
                            CroutonMessage.fromError(result.exception.mapToUserFacingErrorType())
                        )
                        setLoading(false)
                        FirebaseCrashlytics.getInstance().recordException(result.exception)
                    }

                    is Success -> {
                        globalCrouton.show(
                            CroutonMessage.withText(
                                "Success!",
                                "Password changed successfully!"
                            )
                        )
                        // The success crouton and the back navigation happen before the flag is
                        // cleared and the password fields are reset to Blank.
                        rootActions(RootAction.Navigate(Destination.Back))
                        setLoading(false)
                        clearPasswords()
                    }
                }
            }

            EMAIL -> {
                // Like the password branch, this expects the email state to be Text, which
                // validateEmail sets only for a non-empty address that matches the pattern.
                val email = (_viewEntity.emailFieldViewState?.value as TextFieldViewState.Text).text

                when (val result = repository.setEmail(email)) {
                    is Failure -> {
                        globalCrouton.show(
                            CroutonMessage.fromError(result.exception.mapToUserFacingErrorType())
                        )
                        setLoading(false)
                        FirebaseCrashlytics.getInstance().recordException(result.exception)
                    }

                    is Success -> {
                        globalCrouton.show(
                            CroutonMessage.withText("Success!", "Email changed successfully!")
                        )
                        rootActions(RootAction.Navigate(Destination.Back))
                        setLoading(false)
                        clearEmail()
                    }
                }
            }

            // Sends only the id of the chosen LocationDto; on success the selection is cleared to
            // null.
            LOCATION -> {
                // A location edit with nothing picked sends no request and clears the loading flag.
                selectedLocation.value?.let {
                    when (val result =
                        repository.setLocation(selectedLocation.value!!.id)) {
                        is Failure -> {
                            globalCrouton.show(
                                CroutonMessage.fromError(result.exception.mapToUserFacingErrorType())
                            )
                            setLoading(false)
                            FirebaseCrashlytics.getInstance().recordException(result.exception)
                        }

                        is Success -> {
                            globalCrouton.show(
                                CroutonMessage.withText(
                                    "Success!",
                                    "Location changed successfully!"
                                )
                            )
                            rootActions(RootAction.Navigate(Destination.Back))
                            setLoading(false)
                            clearLocation()
                        }
                    }
                } ?: setLoading(false)
            }

            PHONE_NUMBER -> {
                // Expects a Text state, which validatePhoneNumber produces only for a non-empty
                // number that matches the phone pattern.
                val phoneNumber =
                    (_viewEntity.phoneNumberFieldViewState?.value as TextFieldViewState.Text).text

                when (val result = repository.setPhoneNumber(
                    phoneNumber
                )) {
                    is Failure -> {
                        globalCrouton.show(
                            CroutonMessage.fromError(result.exception.mapToUserFacingErrorType())
                        )
                        setLoading(false)
                        FirebaseCrashlytics.getInstance().recordException(result.exception)
                    }

                    is Success -> {
                        globalCrouton.show(
                            CroutonMessage.withText(
                                "Success!",
                                "Phone number changed successfully!"
                            )
                        )
                        rootActions(RootAction.Navigate(Destination.Back))
                        setLoading(false)
                        clearPhoneNumber()
                    }
                }
            }

            INVITE_POLICY -> {
                // A null policy skips the request and clears the loading flag.
                invitePolicy.value?.let {
                    // New challenges stay open to everyone whatever the auto-accept choice
                    val policy = when (it) {
                        AutoAcceptChallengesFrom.NONE -> AllowChallengesFrom.EVERYONE
                        AutoAcceptChallengesFrom.PAST_OPPONENTS -> AllowChallengesFrom.EVERYONE
                        AutoAcceptChallengesFrom.EVERYONE -> AllowChallengesFrom.EVERYONE
                    }
                    // The chosen auto-accept value is sent unchanged, alongside the fixed allow
                    // value computed above.
                    when (val result = repository.setPrivacyPrefs(
                        allowChallengesFrom = policy,
                        autoAcceptChallengesFrom = invitePolicy.value!!
                    )) {
                        is Failure -> {
                            globalCrouton.show(
                                CroutonMessage.fromError(result.exception.mapToUserFacingErrorType())
                            )
                            setLoading(false)
                            FirebaseCrashlytics.getInstance().recordException(result.exception)
                        }

                        is Success -> {
                            globalCrouton.show(
                                CroutonMessage.withText(
                                    "Success!",
                                    "Invite policy changed successfully!"
                                )
                            )
                            rootActions(RootAction.Navigate(Destination.Back))
                            setLoading(false)
                            clearInvitePolicy()
                        }
                    }
                } ?: setLoading(false)
            }

            // Unblocking happens through UnblockPlayer, so this branch sends nothing.
            BLOCKED_PLAYERS -> {}
            else -> {}
        }
    }

    /**
     * Copies the entity with the new flag and emits it as Content, so the flag reaches the view
     * only through this emission and not through a shared state.
     */
    private fun setLoading(isLoading: Boolean) {
        _viewEntity = _viewEntity.copy(isLoading = isLoading)
        stateFlow._state.value = Content(_viewEntity)
    }
}
