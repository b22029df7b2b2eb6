/*
 * Renders one dropdown menu entry with a title and a trailing icon. It uses the Material 3
 * DropdownMenuItem but takes its Text, Icon and colors from the Material 2 theme, and passes the
 * click handler straight through.
 */
package app.cranberry.main.common.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.cranberry.design.iconPrimary
import app.cranberry.design.textSecondary

/**
 * Every item shows its icon at a fixed 24dp with zero padding. The content description is the
 * literal "icon" whatever the title is.
 */
@Composable
fun ContextMenuItem(
    @DrawableRes iconRes: Int,
    title: String,
    onClick: () -> Unit
) {
    androidx.compose.material3.DropdownMenuItem(
        onClick = onClick,
        text = { Text(title, color = MaterialTheme.colors.textSecondary) },
        trailingIcon = {
            Icon(
                modifier = Modifier
                    .padding(all = 0.dp)
                    .size(24.dp),
                painter = painterResource(id = iconRes),
                tint = MaterialTheme.colors.iconPrimary,
                contentDescription = "icon"
            )
        }
    )
}
