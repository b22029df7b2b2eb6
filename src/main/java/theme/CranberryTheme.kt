package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary

/** The theme roles these screens read, taken from the MaterialTheme the app's themes apply. */
object CranberryTheme {
    val typography: Typography
        /**
         * Composable getters read the MaterialTheme in effect where they are called, so a nested
         * theme changes what they return.
         */
        @Composable get() = Typography(lead = MaterialTheme.typography.h6)

    val colors: Colors
        @Composable get() = Colors(textPrimary = MaterialTheme.colors.textTitlePrimary)

    class Typography(val lead: TextStyle)

    class Colors(val textPrimary: Color)
}

/** The sheet's theme roles: a title and its subtitle. */
object CranberryMaterialAppTheme {
    val typography: Typography
        /**
         * label takes h6 and title takes body2. The names follow the sheet's roles, not the
         * Material style names.
         */
        @Composable get() = Typography(label = MaterialTheme.typography.h6, title = MaterialTheme.typography.body2)

    val colors: Colors
        @Composable get() =
            Colors(textColor = MaterialTheme.colors.textTitlePrimary, subtitleTextColor = MaterialTheme.colors.textSecondary)

    class Typography(val label: TextStyle, val title: TextStyle)

    class Colors(val textColor: Color, val subtitleTextColor: Color)
}
