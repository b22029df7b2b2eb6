/*
 * Full-name screen state: one mutable text-field state and a submit-loading flag, false by
 * default.
 */
package viewentity

import app.cranberry.design.ui.textfield.TextFieldViewState
import androidx.compose.runtime.MutableState

data class FullNameViewEntity(
    val fullNameFieldViewState: MutableState<TextFieldViewState>,
    val submitButtonLoading: Boolean = false
)
