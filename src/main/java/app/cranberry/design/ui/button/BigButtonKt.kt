/*
 * Draws a large clickable tile with a shadow, background and border, kept at a fixed
 * width-to-height ratio, with its title centered and animated whenever the text changes. A
 * disabled tile is drawn at half opacity and ignores taps. The caller's modifier is applied before
 * the built-in ones, so its size and position constraints wrap the whole tile.
 */
package app.cranberry.design.ui.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.design.theme.Dimens
import app.design.theme.Shapes

/**
 * The ratio 1.1666666f is width over height, so a tile 210 dp wide is 180 dp tall; alpha comes
 * after the clip, so background, border and title fade together when disabled.
 */
@Composable
fun BigButton(
    modifier: Modifier = Modifier,
    title: String,
    containerColor: Color = MaterialTheme.colorScheme.onSurface,
    contentColor: Color = Color.Unspecified,
    borderWidth: Dp = 1.dp,
    elevation: Dp = 4.dp,
    shape: CornerBasedShape = Shapes.getRoundedShapes().large,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The shadow comes before clipping, so it is drawn outside the shape; clipping then keeps the
    // background, border and ripple inside the shape, and padding last insets only the content.
    Column(
        modifier = modifier
            .shadow(elevation = elevation, shape = shape)
            .clip(shape)
            .alpha(if (enabled) 1f else 0.5f)
            .background(color = containerColor, shape = shape)
            .border(width = borderWidth, color = contentColor, shape = shape)
            .aspectRatio(ratio = 1.1666666f)
            .clickable {
                // Clicks are still received while disabled but ignored
                if (enabled) {
                    onClick()
                }
            }
            .padding(Dimens.Space16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one below the title split the free height equally, which centers the
        // title vertically.
        Spacer(modifier = Modifier.weight(1f))
        // AnimatedContent keys on the title string, so a different string animates in over the old
        // one while an equal string causes no animation.
        AnimatedContent(
            targetState = title,
        ) { animatedText ->
            Text(
                text = animatedText,
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(),
            )
        }
        // Balances the top spacer so the title stays centered.
        Spacer(modifier = Modifier.weight(1f))
    }
}
