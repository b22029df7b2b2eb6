package app.cranberry.main.game.round.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * A game button's title for the animated content; the string parameter is the text to show for the
 * current animation state, in the theme's text style with only the font weight replaced.
 */
internal val gameButtonTitle: @Composable AnimatedContentScope.(String) -> Unit = { animatedText ->
    Text(
        text = animatedText,
        modifier = Modifier.padding(),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
    )
}
