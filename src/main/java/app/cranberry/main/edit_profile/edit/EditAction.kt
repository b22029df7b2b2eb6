/*
 * User actions sent to EditChildViewModel.dispatch: change text, save, or go back.
 */
package app.cranberry.main.edit_profile.edit

sealed interface EditAction {
    data class ValueChanged(val value: String) : EditAction
    object Save : EditAction
    object Back : EditAction
}
