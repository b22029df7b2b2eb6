/*
 * Compose buttons on top of material3's Button, ElevatedButton and FilledTonalButton, plus the
 * colour sets they use. Each public button passes its modifier, enabled flag, shape and colours
 * straight to the material3 call and only decides what goes inside: ButtonContent, which draws
 * either the label or a small spinner. Colours and text styles come from the material (not
 * material3) theme. So a button looks right only under a theme that sets the app's custom colours
 * (accent, buttonSecondaryBackground and the rest).
 */
package app.cranberry.design.ui.button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material.ButtonDefaults as MaterialButtonDefaults
import androidx.compose.material.MaterialTheme
import app.cranberry.design.accent
import app.cranberry.design.buttonPrimaryContent
import app.cranberry.design.buttonSecondaryBackground
import app.cranberry.design.buttonSecondaryContent
import app.cranberry.design.iconSecondary

/**
 * The app's filled button: [title], or a progress indicator while [isLoading]; it takes clicks only
 * while [enabled].
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = defaultButtonColors(),
    onClick: () -> Unit,
) {
    // Arguments are passed by position, so they follow material3's parameter order (onClick,
    // modifier, enabled, shape, colors), not this function's order.
    androidx.compose.material3.Button(onClick, modifier, enabled, shape, colors) {
        // isLoading only changes what is drawn. An enabled button still takes clicks while its
        // spinner shows.
        ButtonContent(title, isLoading)
    }
}

/**
 * [Button] that is drawn only while [visible].
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    visible: Boolean = true,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = primaryButtonColors(),
    onClick: () -> Unit,
) {
    if (visible) {
        // isLoading is always false here, so AppButton never shows a spinner. Its colours default
        // to primaryButtonColors, not Button's defaultButtonColors.
        Button(modifier, text, enabled, false, shape, colors, onClick)
    }
}

/**
 * An elevated button whose label turns into a spinner while progressVisible is true. Its shape
 * defaults to material3's elevated shape and its colours to the accent set.
 */
@Composable
fun ElevatedButton(
    modifier: Modifier = Modifier,
    text: String,
    progressVisible: Boolean = false,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.elevatedShape,
    colors: ButtonColors = primaryButtonColors(),
    onClick: () -> Unit,
) {
    androidx.compose.material3.ElevatedButton(onClick, modifier, enabled, shape, colors) {
        ButtonContent(text, progressVisible)
    }
}

/**
 * A tonal button in the secondary colours whose label turns into a spinner while loading is true.
 */
@Composable
fun FilledTonalButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = ButtonDefaults.filledTonalShape,
    colors: ButtonColors = filledTonalButtonColors(),
    onClick: () -> Unit,
) {
    androidx.compose.material3.FilledTonalButton(onClick, modifier, enabled, shape, colors) {
        ButtonContent(text, loading)
    }
}

/**
 * A primary button with smaller text.
 */
@Composable
fun PrimarySmallButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // There is no enabled or loading parameter, so this button is always clickable and never shows
    // a spinner. Only the caption text style sets it apart from AppButton with primary colours.
    androidx.compose.material3.Button(onClick, modifier, colors = primaryButtonColors()) {
        ButtonContent(text, false, MaterialTheme.typography.caption)
    }
}

/**
 * Draws either a 20 dp spinner or the text, never both, so a loading button shows no label. The
 * default style is material's button typography.
 */
@Composable
private fun ButtonContent(text: String, loading: Boolean, style: TextStyle = MaterialTheme.typography.button) {
    if (loading) {
        // The spinner uses LocalContentColor, which the enclosing material3 button sets from its
        // colours. So it takes the same colour the label would have, the disabled colour included.
        CircularProgressIndicator(Modifier.size(20.dp), LocalContentColor.current, strokeWidth = 2.dp)
    } else {
        Text(text, style = style)
    }
}

/**
 * Accent background; disabled buttons of every kind below take the secondary button's grey.
 */
@Composable
fun primaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = MaterialTheme.colors.accent,
    contentColor = MaterialTheme.colors.buttonPrimaryContent,
    disabledContainerColor = MaterialTheme.colors.buttonSecondaryBackground,
    disabledContentColor = MaterialTheme.colors.iconSecondary,
)

/**
 * Theme primary background with onPrimary content; this is Button's default colour set.
 */
@Composable
fun defaultButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = MaterialTheme.colors.primary,
    contentColor = MaterialTheme.colors.onPrimary,
    disabledContainerColor = MaterialTheme.colors.buttonSecondaryBackground,
    disabledContentColor = MaterialTheme.colors.iconSecondary,
)

/**
 * The container colour is the same whether enabled or disabled, so on a tonal button only the
 * content colour shows that it is disabled.
 */
@Composable
fun filledTonalButtonColors(): ButtonColors = ButtonDefaults.filledTonalButtonColors(
    containerColor = MaterialTheme.colors.buttonSecondaryBackground,
    contentColor = MaterialTheme.colors.buttonSecondaryContent,
    disabledContainerColor = MaterialTheme.colors.buttonSecondaryBackground,
    disabledContentColor = MaterialTheme.colors.iconSecondary,
)

/**
 * The accent colours as material's ButtonColors, for content drawn outside a button.
 */
@Composable
fun buttonColors(): androidx.compose.material.ButtonColors = MaterialButtonDefaults.buttonColors(
    backgroundColor = MaterialTheme.colors.accent,
    contentColor = MaterialTheme.colors.buttonPrimaryContent,
)
