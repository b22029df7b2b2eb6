package app.cranberry.design.ui.textfield

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R

/**
 * Reading placeholder returns the same lambda instance every time, since an object property holds
 * it.
 */
object EmailTextFieldDefaults {
    // Placeholder text shown by EmailTextField while the field is empty
    val placeholder: @Composable () -> Unit = {
        // The string resource is resolved each composition, so it follows locale changes.
        Text(stringResource(R.string.app_common_placeholder_email))
    }
}
