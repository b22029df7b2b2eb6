/*
 * Sealed set of actions for the profile editing screen, so a `when` over ProfileAction can be
 * exhaustive and must handle every new subtype.
 */
package app.cranberry.main.edit_profile.profile

import android.net.Uri
import app.cranberry.main.edit_profile.EditProfileField
import app.cranberry.main.edit_profile.EditProfileToggleField

sealed interface ProfileAction {
    object Load : ProfileAction
    data class Reload(val silent: Boolean) : ProfileAction

    data class ChangeField(val type: EditProfileField, val title: String, val currentValue: String) : ProfileAction
    data class ToggleField(val type: EditProfileToggleField, val newValue: Boolean) : ProfileAction
    /**
     * ChangeAvatar and UploadAvatar carry the same nullable Uri; only the type tells them apart.
     */
    data class ChangeAvatar(val uri: Uri?) : ProfileAction
    data class UploadAvatar(val uri: Uri?) : ProfileAction
}
