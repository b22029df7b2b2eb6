package viewentity

import app.cranberry.design.ui.textfield.TextFieldViewState
import u0.l0_2

/**
 * Submit loading starts false when omitted. Copies keep the field view state unless it is
 * replaced.
 */
data class FullNameViewEntity(
    val fullNameFieldViewState: l0_2<TextFieldViewState>,
    val submitButtonLoading: Boolean = false
)
