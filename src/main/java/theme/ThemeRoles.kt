package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.design.theme.Colors

// The further CranberryTheme roles the chat list reads, from the MaterialTheme the app's themes apply.
val CranberryTheme.Typography.titleMedium: TextStyle
    @Composable get() = MaterialTheme.typography.subtitle1

val CranberryTheme.Typography.titleSmall: TextStyle
    @Composable get() = MaterialTheme.typography.subtitle2

val CranberryTheme.Colors.text: Color
    @Composable get() = MaterialTheme.colors.textTitlePrimary

val CranberryTheme.Colors.border: Color
    /**
     * border reuses the secondary text colour, so changing textSecondary also changes borders.
     */
    @Composable get() = MaterialTheme.colors.textSecondary

/**
 * Returns the MaterialTheme's shapes unchanged, read where it is called, like the other roles
 * here.
 */
val CranberryTheme.shapes: Shapes
    @Composable get() = MaterialTheme.shapes

/** The placeholder blocks of loading screens (leaderboard rows). */
val CranberryPlaceholderColor: Color = Colors.swatch33
