/*
 * Lays out the editable profile as one LazyColumn: a spacer, the avatar block, one clickable row
 * per EditProfileField, the location switch and a trailing spacer. Taps on field rows and the
 * switch become ProfileAction values sent through dispatch. The avatar button only calls
 * onPickAvatar, so the host launches the picker and later feeds the picked image back.
 */
package app.cranberry.main.edit_profile.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.cranberry.main.R
import app.cranberry.main.common.ui.PlayerAvatar
import app.cranberry.main.edit_profile.EditProfileField
import app.cranberry.main.edit_profile.EditProfileToggleField
import app.cranberry.main.edit_profile.profile.ProfileAction
import app.cranberry.main.edit_profile.profile.ProfileChildAvatarStatus
import app.design.theme.Dimens
import viewentity.ProfileChildViewEntity

/**
 * The player's profile for editing: the avatar (a picked one shows at once, then uploads), each
 * field (a tap opens its editor) and the location switch.
 */
@Composable
fun ProfileChildContent(viewEntity: ProfileChildViewEntity, dispatch: (ProfileAction) -> Unit, onPickAvatar: () -> Unit) {
    LazyColumn(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)) {
        item(content = ComposableSingletons.ProfileChildContentScreenKt.spacerItem)
        item {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Receives both the loaded avatar and the locally picked uri, so a newly picked
                // image can be drawn before its upload finishes.
                PlayerAvatar(Modifier.size(128.dp).clip(CircleShape), dto = viewEntity.avatar, uri = viewEntity.avatarUri.value)
                // Only LOADING and UPLOADED add a caption. UNCHANGED and CHANGED show nothing
                // under the avatar.
                when (viewEntity.avatarStatus.value) {
                    ProfileChildAvatarStatus.LOADING -> Text(stringResource(R.string.app_edit_profile_avatar_uploading), color = MaterialTheme.colors.textSecondary)
                    ProfileChildAvatarStatus.UPLOADED -> Text(stringResource(R.string.app_edit_profile_avatar_uploaded), color = MaterialTheme.colors.textSecondary)
                    else -> Unit
                }
                TextButton(onClick = onPickAvatar) { Text(stringResource(R.string.app_edit_profile_change_avatar)) }
            }
        }
        // A missing bio or birth date shows as an empty string and is passed to the editor that
        // way, so an unset field opens with empty text.
        val fields = listOf(
            Triple(EditProfileField.NAME, R.string.app_edit_profile_name, viewEntity.name),
            Triple(EditProfileField.USERNAME, R.string.app_edit_profile_username, viewEntity.username),
            Triple(EditProfileField.BIO, R.string.app_edit_profile_bio, viewEntity.bio.orEmpty()),
            Triple(EditProfileField.BIRTHDATE, R.string.app_edit_profile_birthdate, viewEntity.birthday.orEmpty()),
        )
        fields.forEach { (type, title, value) ->
            item {
                // Resolved during composition because the click lambda cannot call stringResource.
                // The resolved text travels with ChangeField as the editor's title.
                val titleText = stringResource(title)
                // clickable comes before padding in the modifier chain, so the vertical padding is
                // part of the tap target.
                Column(
                    Modifier.fillMaxWidth()
                        .clickable { dispatch(ProfileAction.ChangeField(type, titleText, value)) }
                        .padding(vertical = Dimens.space12),
                ) {
                    Text(titleText, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.textSecondary)
                    Text(value, color = MaterialTheme.colors.textTitlePrimary)
                }
            }
        }
        item {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.app_edit_profile_show_location), color = MaterialTheme.colors.textTitlePrimary)
                // The switch shows viewEntity.displayLocation and only dispatches the requested
                // value. It flips on screen once the view entity changes.
                Switch(
                    checked = viewEntity.displayLocation,
                    onCheckedChange = { dispatch(ProfileAction.ToggleField(EditProfileToggleField.DISPLAY_LOCATION, it)) },
                )
            }
        }
        item(content = ComposableSingletons.ProfileChildContentScreenKt.trailingSpacerItem)
    }
}
