/*
 * Drives a dialog that edits one profile field. start stores the root callbacks and the coroutine
 * scope. For Edit params it also seeds a shared Compose text-field state and publishes an Editing
 * state. dispatch runs each action in that scope: typed text goes into the shared field state,
 * Back closes the dialog, and Save sends the current text to the repository method for the field
 * type. Save sets the loading flag before the request and clears it afterwards. It shows a success
 * or error crouton, and on success it closes the dialog and pushes ProfileUpdated on the
 * cross-feature bus. start must run before dispatch because the callbacks, scope and view entity
 * are lateinit.
 */
package app.cranberry.main.edit_profile.edit

import androidx.compose.runtime.mutableStateOf

import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.edit_profile.EditProfileDialog
import app.cranberry.main.edit_profile.EditProfileField
import app.cranberry.main.edit_profile.EditProfileParams
import app.cranberry.main.edit_profile.EditProfileRootAction
import app.cranberry.main.edit_profile.EditProfileRootEvent
import app.cranberry.main.edit_profile.api.EditProfileRepository

import com.google.firebase.crashlytics.FirebaseCrashlytics

import profile.analytics.EditProfileAnalytics
import events.ProfileUpdated

import repository.AppRepository

import crouton.CroutonHost
import crouton.CroutonMessage

import viewentity.EditViewEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Locale

class EditChildViewModel(
    private val appRepository: AppRepository,
    private val editProfileRepository: EditProfileRepository,
    private val stringsProvider: StringsProvider,
    private val crossFeatureEventBus: CrossFeatureEventBus,
    private val globalCrouton: CroutonHost,
    val tracking: EditProfileAnalytics
) {
    /**
     * Each get wraps the same MutableStoreFlow with asStoreFlow, so callers only receive the
     * read-only type.
     */
    val state: StoreFlow<EditChildState, Any>
        get() = stateFlow.asStoreFlow()

    /**
     * Set only by start; reading either callback before start throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootActions: (action: EditProfileRootAction) -> Unit
    lateinit var rootEvents: (event: EditProfileRootEvent) -> Unit

    /**
     * Every dispatched action is launched in this scope, which start supplies.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Replaced with a copy by setLoading, so each published Editing state carries a new instance.
     * Its state field is textFieldState itself, so typed text reaches it without replacing the
     * entity.
     */
    private lateinit var _viewEntity: EditViewEntity

    /**
     * Stays Idle until beginEditing publishes the first Editing state.
     */
    private val stateFlow =
        MutableStoreFlow<EditChildState, Any>(initialState = EditChildState.Idle)

    /**
     * The view entity holds this same state object, so saveProfile reads the latest typed text
     * through _viewEntity.state.
     */
    private val textFieldState = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)

    // Converts an ISO-8601 timestamp into the dd/MM/yyyy form shown in the text field.
    private fun setBirthdateFromIso(text: String) {
        // The quoted 'Z' matches a literal letter, so the input is read in the default time zone
        // rather than as UTC.
        val inputFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.getDefault()
        )
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // parse throws java.text.ParseException when text does not match the pattern. A match such
        // as "1990-03-05T00:00:00.000Z" becomes "05/03/1990".
        val date = inputFormat.parse(text)
        val formattedDate = outputFormat.format(date)
        textFieldState.value = TextFieldViewState.Text(formattedDate)
    }

    /**
     * A null initialValue leaves the field as it was, which is Blank on a fresh instance.
     */
    private suspend fun beginEditing(
        type: EditProfileField,
        title: String,
        initialValue: String?
    ) {
        if (initialValue != null) {
            textFieldState.value = TextFieldViewState.Text(text = initialValue)
        }

        // The entity starts with loading off and keeps a reference to textFieldState rather than a
        // snapshot of its text.
        _viewEntity = EditViewEntity(type, title, initialValue, textFieldState, isLoading = false)

        stateFlow._state.value = EditChildState.Editing(value = _viewEntity)
    }

    /**
     * Runs only when the field holds Text. Blank or Empty makes Save do nothing, and no loading
     * state appears.
     */
    private suspend fun saveProfile() {
        if (_viewEntity.state.value is TextFieldViewState.Text) {
            // Set before the suspend call so the UI shows loading during the request; each result
            // branch below clears it.
            setLoading(loading = true)

            // The check above guarantees the value is Text, and it is read again here for the
            // string.
            val text = (_viewEntity.state.value as TextFieldViewState.Text).text

            when (_viewEntity.type) {
                EditProfileField.NAME -> {
                    val setNameResult = editProfileRepository.setName(name = text)

                    // On failure the mapped user-facing error is shown, loading is cleared and the
                    // exception is recorded. The dialog is not closed.
                    if (setNameResult is Result.Failure) {
                        val exception = setNameResult.exception
                        globalCrouton.show(CroutonMessage.fromError(exception.mapToUserFacingErrorType()))
                        setLoading(loading = false)
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }

                    // The local display name is updated before the success crouton, the dialog
                    // close and the bus event.
                    if (setNameResult is Result.Success) {
                        appRepository.updateDisplayName(displayName = text)
                        globalCrouton.show(
                            CroutonMessage.of(
                                title = "Success!",
                                description = "Name updated successfully!"
                            )
                        )
                        // Closes the dialog first, then notifies bus listeners with
                        // ProfileUpdated.
                        rootActions.invoke(EditProfileRootAction.ShowDialog(dialog = EditProfileDialog.Close))
                        crossFeatureEventBus.push(event = ProfileUpdated)
                        setLoading(loading = false)
                    }
                }

                EditProfileField.USERNAME -> {
                    val setUsernameResult = editProfileRepository.setUsername(username = text)

                    // Same failure handling as the name branch.
                    if (setUsernameResult is Result.Failure) {
                        val exception = setUsernameResult.exception
                        globalCrouton.show(CroutonMessage.fromError(exception.mapToUserFacingErrorType()))
                        setLoading(loading = false)
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }

                    if (setUsernameResult is Result.Success) {
                        // Mirrors the name branch, updating the locally stored username.
                        appRepository.updateUsername(username = text)
                        globalCrouton.show(
                            CroutonMessage.of(
                                title = "Success!",
                                description = "Username updated successfully!"
                            )
                        )
                        rootActions.invoke(EditProfileRootAction.ShowDialog(dialog = EditProfileDialog.Close))
                        crossFeatureEventBus.push(event = ProfileUpdated)
                        setLoading(loading = false)
                    }
                }

                EditProfileField.BIO -> {
                    // Unlike name and username, a successful bio save makes no local appRepository
                    // update.
                    val setBioResult = editProfileRepository.setBio(bio = text)

                    if (setBioResult is Result.Failure) {
                        val exception = setBioResult.exception
                        globalCrouton.show(CroutonMessage.fromError(exception.mapToUserFacingErrorType()))
                        setLoading(loading = false)
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }

                    if (setBioResult is Result.Success) {
                        globalCrouton.show(
                            CroutonMessage.of(
                                title = "Success!",
                                description = "Bio updated successfully!"
                            )
                        )
                        rootActions.invoke(EditProfileRootAction.ShowDialog(dialog = EditProfileDialog.Close))
                        crossFeatureEventBus.push(event = ProfileUpdated)
                        setLoading(loading = false)
                    }
                }

                EditProfileField.BIRTHDATE -> {
                    // The field shows dd/MM/yyyy; the repository expects an ISO-8601 timestamp.
                    val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    // 'Z' is quoted, so it is written as a literal letter rather than an offset.
                    // With the default time zone, "05/03/1990" becomes "1990-03-05T00:00:00.000Z"
                    // in local time, in ASCII digits whatever the device's locale.
                    val outputFormat = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.US
                    )
                    // Parsed in the default time zone. Text that does not match dd/MM/yyyy throws
                    // here, before any repository call, after loading was already set.
                    val date = inputFormat.parse(text)
                    val formattedDate = outputFormat.format(date)

                    // Only the reformatted timestamp is sent; the field keeps showing the
                    // dd/MM/yyyy text.
                    val setBirthdateResult = editProfileRepository.setBirthdate(birthdate = formattedDate)

                    if (setBirthdateResult is Result.Failure) {
                        val exception = setBirthdateResult.exception
                        globalCrouton.show(CroutonMessage.fromError(exception.mapToUserFacingErrorType()))
                        setLoading(loading = false)
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }

                    if (setBirthdateResult is Result.Success) {
                        globalCrouton.show(
                            CroutonMessage.of(
                                title = "Success!",
                                description = "Birthdate updated successfully!"
                            )
                        )
                        rootActions.invoke(EditProfileRootAction.ShowDialog(dialog = EditProfileDialog.Close))
                        crossFeatureEventBus.push(event = ProfileUpdated)
                        setLoading(loading = false)
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * copy keeps the type, title, initial value and shared text state. Publishing a new Editing
     * object makes the state flow emit the changed flag.
     */
    private fun setLoading(loading: Boolean) {
        _viewEntity = _viewEntity.copy(isLoading = loading)
        stateFlow._state.value = EditChildState.Editing(value = _viewEntity)
    }

    /**
     * An empty string maps to Empty rather than Text("") so that saveProfile skips it.
     */
    private fun setTextValue(text: String) {
        textFieldState.value =
            if (text.isNotEmpty()) TextFieldViewState.Text(text) else TextFieldViewState.Empty
    }

    /**
     * Must complete before any dispatch call, since it assigns the lateinit callbacks and scope
     * and, for Edit params, _viewEntity.
     */
    suspend fun start(
        rootActions: (action: EditProfileRootAction) -> Unit,
        rootEvents: (event: EditProfileRootEvent) -> Unit,
        coroutineScope: CoroutineScope,
        params: EditProfileParams
    ) {
        this.rootActions = rootActions
        this.rootEvents = rootEvents
        this.coroutineScope = coroutineScope

        // Params other than Edit leave the state Idle and _viewEntity unassigned.
        when (params) {
            is EditProfileParams.Edit -> {
                beginEditing(params.type, params.title, params.initialValue)
            }
            else -> Unit
        }
    }

    /**
     * Each action runs in its own coroutine in the start scope, so dispatch returns at once and
     * does not wait for a save to finish.
     */
    fun dispatch(action: EditAction) {
        this.coroutineScope.launch {
            when (action) {
                // Closes the dialog without saving. Typed text stays only in textFieldState.
                EditAction.Back -> {
                    rootActions.invoke(EditProfileRootAction.ShowDialog(dialog = EditProfileDialog.Close))
                }

                EditAction.Save -> {
                    saveProfile()
                }

                is EditAction.ValueChanged -> {
                    // For the birthdate field the value goes through setBirthdateFromIso, which
                    // parses it with the ISO pattern and stores dd/MM/yyyy. For other fields the
                    // text is stored unchanged.
                    if (_viewEntity.type == EditProfileField.BIRTHDATE) {
                        setBirthdateFromIso(action.value)
                    } else {
                        setTextValue(action.value)
                    }
                }
            }
        }
    }
}
