package palette

import app.design.theme.Colors

/** The Social tab's background: the app's violet fading into black. */
val socialGradientColors = listOf(Colors.swatch05.copy(alpha = 0.35f), Colors.swatch02)
