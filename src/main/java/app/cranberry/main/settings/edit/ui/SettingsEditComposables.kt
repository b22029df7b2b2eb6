/*
 * Holds composable lambdas as fixed values grouped in nested objects, so a screen that uses them
 * passes the same instance on every recomposition instead of building a new lambda. The email and
 * phone number screens each get one full-width 56 dp shimmer box, and the content screen gets Ok
 * and Cancel button labels, an empty placeholder and a clear icon.
 */
package app.cranberry.main.settings.edit.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.cranberry.design.textFieldPlaceholder
import app.cranberry.design.ui.shimmer.ShimmerBox
import app.cranberry.design.ui.shimmer.ShimmerLoading

/**
 * Composable lambdas shared by the settings edit screens.
 */
object SettingsEditComposables {

    object SettingsEditChildEmailChangeScreenKt {
        val shimmerContent: @Composable () -> Unit = {
            ShimmerLoading { ShimmerBox(Modifier.fillMaxWidth().height(56.dp)) }
        }
    }

    object SettingsEditChildPhoneNumberChangeScreenKt {
        val shimmerContent: @Composable () -> Unit = {
            ShimmerLoading { ShimmerBox(Modifier.fillMaxWidth().height(56.dp)) }
        }
    }

    object SettingsEditChildContentScreenKt {
        val okButtonContent: @Composable RowScope.() -> Unit = {
            Text("Ok")
        }

        val cancelButtonContent: @Composable RowScope.() -> Unit = {
            Text("Cancel")
        }

        /**
         * Emits nothing, so a slot given this lambda draws no content.
         */
        val placeholderContent: @Composable () -> Unit = {
        }

        /**
         * Tinted with the theme's text field placeholder colour; accessibility services announce
         * the icon by the description "clear".
         */
        val clearIconContent: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = "clear",
                tint = MaterialTheme.colors.textFieldPlaceholder,
            )
        }
    }
}
