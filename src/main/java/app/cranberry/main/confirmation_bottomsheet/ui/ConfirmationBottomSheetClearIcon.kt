/*
 * Supplies a composable lambda that draws a filled clear icon tinted with the theme's text field
 * placeholder colour.
 */
package app.cranberry.main.confirmation_bottomsheet.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import app.cranberry.design.textFieldPlaceholder

internal val clearIcon: @Composable () -> Unit
    get() = @Composable {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "clear",
            tint = MaterialTheme.colors.textFieldPlaceholder,
        )
    }
