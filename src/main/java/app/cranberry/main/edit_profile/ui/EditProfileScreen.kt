/*
 * Collects three flows: the profile child's state, the root dialog and the editor child's state.
 * The screen recomposes from them. A header row with the back button calls close(). Below it, the
 * profile state selects the loading placeholder, the error screen or the editable content. The
 * editor dialog is drawn outside the column, over the rest.
 */
package app.cranberry.main.edit_profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cranberry.design.textTitlePrimary
import app.cranberry.design.ui.button.BackButton
import app.cranberry.main.R
import app.cranberry.main.edit_profile.ComposableSingletonsEditProfileLoadingScreen
import app.cranberry.main.edit_profile.EditProfileDialog
import app.cranberry.main.edit_profile.EditProfileViewModel
import app.cranberry.main.edit_profile.edit.EditChildState
import app.cranberry.main.edit_profile.edit.ui.EditChildDialog
import app.cranberry.main.edit_profile.profile.ProfileState
import app.cranberry.main.edit_profile.profile.ui.ProfileChildContent
import app.cranberry.main.edit_profile.profile.ui.ProfileChildErrorScreen
import app.design.theme.Dimens

/**
 * The edit-profile screen: the profile (placeholders while it loads, the error with retry), and
 * the field editor over it while a field is open.
 */
@Composable
fun EditProfileScreen(viewModel: EditProfileViewModel, onPickAvatar: () -> Unit) {
    val profile by viewModel.profileChild.state.state.collectAsState()
    val dialog by viewModel.state.state.collectAsState()
    val editor by viewModel.editChild.state.state.collectAsState()
    Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        Row(
            Modifier.padding(Dimens.space16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens.space16),
        ) {
            BackButton { viewModel.close() }
            Text(stringResource(R.string.app_edit_profile_title), style = MaterialTheme.typography.h6, color = MaterialTheme.colors.textTitlePrimary)
        }
        when (val state = profile) {
            ProfileState.NotStarted -> ComposableSingletonsEditProfileLoadingScreen.content()
            is ProfileState.Error -> ProfileChildErrorScreen(state.viewEntity)
            is ProfileState.Content -> ProfileChildContent(state.viewEntity, viewModel.profileChild::dispatch, onPickAvatar)
        }
    }
    // Copied into a local val so the smart cast to EditChildState.Editing works, since a delegated
    // property cannot be smart-cast.
    val editing = editor
    // Both checks are needed. The root dialog says a field is open, and the editor must also have
    // reached Editing. Nothing is drawn while the editor has not started or after the dialog is
    // set back to Close.
    if (dialog is EditProfileDialog.Field && editing is EditChildState.Editing) {
        EditChildDialog(editing.value, viewModel.editChild::dispatch)
    }
}
