package app.cranberry.main.edit_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.main.edit_profile.edit.EditChildViewModel
import app.cranberry.main.edit_profile.profile.ProfileAction
import app.cranberry.main.edit_profile.profile.ProfileChildViewModel
import kotlinx.coroutines.launch
import profile.analytics.EditProfileAnalytics

/**
 * The edit-profile screen: the profile child (the player's profile, avatar and location switch)
 * and, over it, the field editor child when a field is opened. The children ask for a reload or
 * a dialog through [dispatch]; the screen's state is the open dialog.
 */
class EditProfileViewModel(
    val profileChild: ProfileChildViewModel,
    val editChild: EditChildViewModel,
    private val tracking: EditProfileAnalytics,
) : ViewModel() {

    /**
     * Starts with no dialog open. The store holds the open dialog as state, with one-off events
     * kept beside it.
     */
    private val store = MutableStoreFlow<EditProfileDialog, EditProfileRootEvent>(EditProfileDialog.Close)
    val state: StoreFlow<EditProfileDialog, EditProfileRootEvent>
        get() = store.asStoreFlow()

    /**
     * The screen view is logged before the first load. Load launches a coroutine, so init returns
     * before the profile child is initialized.
     */
    init {
        tracking.logProfileScreen()
        dispatch(EditProfileRootAction.Load)
    }

    fun dispatch(action: EditProfileRootAction) {
        when (action) {
            EditProfileRootAction.Load -> viewModelScope.launch {
                // Children get this view model's dispatch, send and scope, so their work is
                // cancelled when this view model is cleared.
                profileChild.initialize(::dispatch, ::send, viewModelScope, EditProfileParams.Profile)
            }
            is EditProfileRootAction.ShowDialog -> {
                // The new dialog is set first, so a Close takes effect before the reload starts.
                store.set(action.dialog)
                // A closed editor may have saved its field: the profile reloads to show what the server holds.
                val dialog = action.dialog as? EditProfileDialog.Field ?: return profileChild.dispatch(ProfileAction.Reload(silent = true))
                when (dialog.type) {
                    EditProfileField.NAME -> tracking.logNameScreen()
                    EditProfileField.USERNAME -> tracking.logUsernameScreen()
                    EditProfileField.BIO -> tracking.logBioScreen()
                    // A birth date opens the editor with no screen logged.
                    EditProfileField.BIRTHDATE -> Unit
                }
                viewModelScope.launch {
                    editChild.start(::dispatch, ::send, viewModelScope, EditProfileParams.Edit(dialog.type, dialog.title, dialog.currentValue))
                }
            }
        }
    }

    /** Back from the screen. */
    fun close() = send(EditProfileRootEvent.Close)

    private fun send(event: EditProfileRootEvent) {
        // Events go out by replacing the store's event value; the dialog state is left as it is.
        store._event.value = EventWrapper(event, false)
    }
}
