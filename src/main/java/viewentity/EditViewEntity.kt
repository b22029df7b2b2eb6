package viewentity

import androidx.compose.runtime.MutableState
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.edit_profile.EditProfileField

/** The field editor: which field, its title and first value, the text being typed, saving. */
data class EditViewEntity(
    val type: EditProfileField,
    val title: String,
    val initialValue: String?,
    val state: MutableState<TextFieldViewState>,
    val isLoading: Boolean,
)
