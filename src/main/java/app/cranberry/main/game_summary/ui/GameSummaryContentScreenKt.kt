/*
 * Holds reusable composable lambdas for the game summary screen: a swap icon for a text button's
 * row, an empty slot filler, and a single-line centered headline for animated text. Each is stored
 * as a lambda value, so callers pass it directly as slot content instead of wrapping a function
 * call.
 */
package app.cranberry.main.game_summary.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cranberry.design.R
import app.cranberry.design.getTextHigh
import app.design.theme.Colors

internal object GameSummaryContentScreenKt {
    /**
     * The RowScope receiver is required because align(Alignment.CenterVertically) is only
     * available inside a row.
     */
    val textButtonIcon: @Composable RowScope.() -> Unit =
        @Composable {
            Icon(
                modifier =
                    Modifier
                        .size(22.dp)
                        .align(Alignment.CenterVertically),
                painter = painterResource(R.drawable.ic_swap_vertical),
                contentDescription = "icon",
                tint = Colors.swatch04,
            )
        }
    /**
     * Draws nothing, for slots that must be given some content.
     */
    val emptyContent: @Composable (() -> Unit) =
        @Composable {
        }

    val animatedTextContent: @Composable (AnimatedContentScope.(String) -> Unit) =
        @Composable {
            // Shows the animated state string; maxLines = 1 with Ellipsis cuts long text short
            // instead of wrapping it.
            Text(
                text = it,
                color = MaterialTheme.colorScheme.getTextHigh(),
                style = MaterialTheme.typography.headlineMedium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
}
