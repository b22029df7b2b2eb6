package app.cranberry.main.edit_profile

/** The profile fields the player edits one at a time in the field editor. */
enum class EditProfileField { NAME, USERNAME, BIO, BIRTHDATE }

/** The profile's on/off settings. */
enum class EditProfileToggleField { DISPLAY_LOCATION }

/** The dialog over the edit-profile screen: a field's editor, or none. */
sealed interface EditProfileDialog {
    object Close : EditProfileDialog
    /**
     * currentValue is never null. An empty string stands for an unset field.
     */
    data class Field(val type: EditProfileField, val title: String, val currentValue: String) : EditProfileDialog
}

/** What a child screen starts with: the profile, or one field's editor. */
sealed interface EditProfileParams {
    object Profile : EditProfileParams
    /**
     * initialValue is nullable, though EditProfileViewModel always fills it from a Field's
     * non-null currentValue.
     */
    data class Edit(val type: EditProfileField, val title: String, val initialValue: String?) : EditProfileParams
}

/** What the child screens ask of the edit-profile screen. */
sealed interface EditProfileRootAction {
    /** (Re)load the profile. */
    object Load : EditProfileRootAction
    /**
     * Showing Close shuts the editor and also starts a silent reload of the profile.
     */
    data class ShowDialog(val dialog: EditProfileDialog) : EditProfileRootAction
}

/** One-off events of the edit-profile screen. */
sealed interface EditProfileRootEvent {
    object Close : EditProfileRootEvent
}
