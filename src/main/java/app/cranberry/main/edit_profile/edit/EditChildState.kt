package app.cranberry.main.edit_profile.edit

import viewentity.EditViewEntity

/** The field editor: not open, or editing a field. */
sealed interface EditChildState {
    object Idle : EditChildState
    /**
     * Only Editing carries a view entity; going back to Idle drops the editor's contents.
     */
    data class Editing(val value: EditViewEntity) : EditChildState
}
