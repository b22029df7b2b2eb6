/*
 * Draws a 36 dp circular back icon that calls onClick when tapped, with tint and background
 * defaulting to theme colors that callers may override.
 */
package app.cranberry.design.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.cranberry.design.R
import app.cranberry.design.getButtonSecondaryBackground
import app.cranberry.design.getIconPrimary

@Composable
fun BackButton(
    tint: Color = MaterialTheme.colorScheme.getIconPrimary(),
    backgroundColor: Color = MaterialTheme.colorScheme.getButtonSecondaryBackground(),
    onClick: () -> Unit
) {
    // Order matters: size is fixed first, the circle clip then bounds the ripple and background,
    // and the 6 dp padding comes last, so the glyph is drawn at 36 - 12 = 24 dp inside the filled
    // circle.
    Icon(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = "back",
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .clickable {
                onClick()
            }
            .background(backgroundColor)
            .padding(6.dp)
        ,
        tint = tint,
    )
}
