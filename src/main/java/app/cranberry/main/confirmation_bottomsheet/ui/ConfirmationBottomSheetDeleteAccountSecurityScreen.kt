package app.cranberry.main.confirmation_bottomsheet.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.cranberry.design.getTextFieldPlaceholder
import l0.r_2

/**
 * A getter, so every read builds a new lambda; the icon tint follows the text-field placeholder
 * color.
 */
internal val content: @Composable () -> Unit
    get() = @Composable {
        Icon(
            imageVector = o0.b_2.a(m0.b_2.a),
            contentDescription = "clear",
            tint = r_2.a.a(currentComposer, r_2.b).getTextFieldPlaceholder(),
        )
    }
