/*
 * Draws a tappable game tile with a 7:6 aspect ratio, a centred title that animates when it
 * changes, and, if an avatar is given, a small round player avatar pinned to the bottom. The outer
 * Box handles clipping, dimming, sizing and clicks, so the disabled state affects the whole tile
 * at once. The inner Column paints the shadow, fill and border and centres the title, and the
 * avatar is layered over it in the same Box. Callers must supply the title, avatar and click
 * callback; colours, border, elevation and shape have defaults.
 */
package app.cranberry.main.game.round.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cranberry.data.dto.AvatarDto
import app.cranberry.main.common.ui.PlayerAvatar
import app.design.theme.Dimens
import app.design.theme.Shapes

@Composable
fun GameButton(
    modifier: Modifier = Modifier,
    title: String,
    avatar: AvatarDto?,
    containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    contentColor: Color = Color.White,
    borderWidth: Dp = 1.dp,
    elevation: Dp = 4.dp,
    shape: RoundedCornerShape = Shapes.roundedShapes.medium,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source survives recomposition; clickable uses it to track
    // presses for the indication.
    val interactionSource = remember(::MutableInteractionSource)

    // Clipping comes before clickable, so the press indication stays inside the rounded shape. The
    // 0.5 alpha applies to every child, including the avatar. With aspectRatio 7/6, a tile 140dp
    // wide is 120dp tall. When enabled is false, clicks are ignored and no indication is drawn.
    Box(
        modifier = modifier
            .clip(shape)
            // Dimmed while disabled
            .alpha(if (enabled) 1f else 0.5f)
            .aspectRatio(7f / 6f)
            .clickable(
                interactionSource = interactionSource,
                indication = if (enabled) LocalIndication.current else null,
                enabled = enabled,
                onClick = { onClick() },
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The border is drawn in contentColor, so the outline uses the same colour callers pass
        // for the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .shadow(
                    elevation = elevation,
                    shape = shape,
                )
                .background(
                    color = containerColor,
                    shape = shape,
                )
                .border(
                    border = BorderStroke(borderWidth, contentColor),
                    shape = shape,
                )
                .padding(Dimens.space16),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one after the title have equal weight, so they split the
            // leftover height evenly and the title sits vertically centred within the 16dp
            // padding.
            Spacer(
                modifier = Modifier.weight(1f),
            )

            // Each time title changes, AnimatedContent transitions from the old string to the new
            // one, passing each string to gameButtonTitle to draw.
            AnimatedContent(
                targetState = title,
                content = gameButtonTitle,
            )

            Spacer(
                modifier = Modifier.weight(1f),
            )
        }

        // With a null avatar only the title is shown. Otherwise the avatar is drawn after the
        // Column, so it sits on top at the bottom centre, inset 12dp, and overlaps the lower
        // spacer instead of moving the title.
        if (avatar != null) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(Dimens.space12),
            ) {
                // The 10% black ring is drawn before the circular clip, which gives the 32dp
                // avatar a faint edge on any container colour.
                PlayerAvatar(
                    modifier = Modifier
                        .size(32.dp)
                        .border(
                            border = BorderStroke(1.dp, Color.Black.copy(alpha = 0.1f)),
                            shape = CircleShape,
                        )
                        .clip(CircleShape),
                    dto = avatar,
                )
            }
        }
    }
}
