package app.cranberry.design

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import theme.AppColors
import theme.AppShapes
import theme.AppTypography

private val lightColors: Colors = lightColors(
    primary = AppColors.Swatch79,
    primaryVariant = AppColors.Swatch78,
    secondary = AppColors.Swatch75,
    background = AppColors.Swatch36,
    surface = AppColors.Swatch29,
    error = AppColors.Swatch52,
    onPrimary = AppColors.Swatch02,
    onSecondary = AppColors.Swatch02,
    onBackground = AppColors.Swatch38,
    onSurface = AppColors.Swatch31,
    onError = AppColors.Swatch01
)

/**
 * The only palette any theme below applies; isLight is false here.
 */
private val darkColors: Colors = darkColors(
    primary = AppColors.Swatch01,
    primaryVariant = AppColors.Swatch72,
    secondary = AppColors.Swatch75,
    background = AppColors.Swatch02,
    surface = AppColors.Swatch30,
    error = AppColors.Swatch51,
    onPrimary = Color.Companion.a(),
    onSecondary = Color.Companion.k(),
    onBackground = AppColors.Swatch39,
    onSurface = AppColors.Swatch32,
    onError = Color.Companion.a()
)

/**
 * Built with lightColors, so isLight is true for this palette, yet its entries match darkColors
 * except onSurface; no theme in this file passes it to MaterialTheme.
 */
private val transparentColors: Colors = lightColors(
    primary = AppColors.Swatch01,
    primaryVariant = AppColors.Swatch72,
    secondary = AppColors.Swatch75,
    background = AppColors.Swatch02,
    surface = AppColors.Swatch30,
    error = AppColors.Swatch51,
    onPrimary = Color.Companion.a(),
    onSecondary = Color.Companion.k(),
    onBackground = AppColors.Swatch39,
    onSurface = AppColors.Swatch33,
    onError = Color.Companion.a()
)

// Every theme applies the dark palette; darkTheme is not consulted.
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val systemUiController = rememberSystemUiController()
    // Bar colours are set on every recomposition, so the last theme composed decides the system
    // bar colours.
    systemUiController.setStatusBarColor(AppColors.Swatch02)
    systemUiController.setNavigationBarColor(AppColors.Swatch02)
    // All three themes pass darkColors, so isLight is false under each of them and every extension
    // below resolves to its false branch.
    MaterialTheme(
        colors = darkColors,
        typography = AppTypography,
        shapes = AppShapes,
        content = content
    )
}

@Composable
fun MainTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val systemUiController = rememberSystemUiController()
    // darkIcons = false keeps status bar icons light over Swatch05; the navigation bar keeps
    // Swatch02 as in AppTheme.
    systemUiController.setStatusBarColor(AppColors.Swatch05, darkIcons = false)
    systemUiController.setNavigationBarColor(AppColors.Swatch02)
    MaterialTheme(
        colors = darkColors,
        typography = AppTypography,
        shapes = AppShapes,
        content = content
    )
}

@Composable
fun TransparentTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Unlike AppTheme and MainTheme, this sets status and navigation bars together to one colour,
    // so the navigation bar here is Swatch05 rather than Swatch02.
    rememberSystemUiController().setSystemBarsColor(AppColors.Swatch05, darkIcons = false)
    MaterialTheme(
        colors = darkColors,
        typography = AppTypography,
        shapes = AppShapes,
        content = content
    )
}

/**
 * Both branches return Swatch48, so the colour does not change with isLight.
 */
val Colors.Green: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.Swatch48
                    }
            false -> {
                        AppColors.Swatch48
                    }
        }

val Colors.iconPrimary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.Swatch02
                    }
            false -> {
                        AppColors.Swatch01
                    }
        }

val Colors.iconSecondary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.Swatch07
                    }
            false -> {
                        AppColors.Swatch08
                    }
        }

/**
 * Not keyed on isLight; the same Swatch04 under every palette.
 */
val Colors.accent: Color
    @Composable
    get() = AppColors.Swatch04

val Colors.surfaceAlt: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.Swatch15
                    }
            false -> {
                        AppColors.Swatch16
                    }
        }

val Colors.textTitlePrimary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.Swatch02
                    }
            false -> {
                        AppColors.Swatch01
                    }
        }

val Colors.textBodyPrimary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.Swatch79
                    }
            false -> {
                        AppColors.Swatch71
                    }
        }

val Colors.textSecondary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.Swatch82
                    }
            false -> {
                        AppColors.Swatch73
                    }
        }

val Colors.outlinedTextFieldText: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        // Reads MaterialTheme.colors instead of the receiver, so a light palette
                        // other than the current theme's still gets the current theme's value.
                        MaterialTheme.colors.j()
                    }
            false -> {
                        AppColors.Swatch75
                    }
        }

val Colors.outlinedTextFieldTextFocused: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        MaterialTheme.colors.j()
                    }
            false -> {
                        AppColors.Swatch01
                    }
        }

/**
 * Both branches give Swatch01; the when only keeps the shape shared with the other extensions.
 */
val Colors.buttonPrimaryContent: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.Swatch01
                    }
            false -> {
                        AppColors.Swatch01
                    }
        }

val Colors.buttonSecondaryContent: Color
    /**
     * Both branches read MaterialTheme.colors.l(), so the result follows the current theme and
     * ignores the receiver's isLight.
     */
    @Composable
    get() = when (isLight) {
        true -> {
                    MaterialTheme.colors.l()
                }
        false -> {
                    MaterialTheme.colors.l()
                }
    }

val Colors.buttonSecondaryBackground: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.Swatch15
                    }
            false -> {
                        AppColors.Swatch16
                    }
        }

val Colors.textFieldContent: Color
    /**
     * Both branches read MaterialTheme.colors.j(), so the receiver only picks which branch runs,
     * and both give the same value.
     */
    @Composable
    get() = when (isLight) {
        true -> {
                    MaterialTheme.colors.j()
                }
        false -> {
                    MaterialTheme.colors.j()
                }
    }

val Colors.textFieldPlaceholder: Color
    @Composable
    get() = when (isLight) {
        true -> {
                    MaterialTheme.colors.l()
                }
        false -> {
                    MaterialTheme.colors.l()
                }
    }

val Colors.textFieldBackground: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.Swatch15
                    }
            false -> {
                        AppColors.Swatch16
                    }
        }

val Colors.transparentTextFieldContent: Color
    @Composable
    get() = MaterialTheme.colors.j()

val Colors.transparentTextFieldPlaceholder: Color
    /**
     * Reads MaterialTheme.colors rather than the receiver, so the result follows the enclosing
     * theme, not the Colors instance it is called on. Alpha 0.8 keeps the placeholder close to
     * full strength.
     */
    @Composable
    get() = MaterialTheme.colors.j().copy(
        alpha = 0.8f
    )

val Colors.transparentTextFieldBackground: Color
    /**
     * Same source colour as the content at 0.1 alpha, so the background is a faint tint of the
     * text colour and shows whatever lies behind it.
     */
    @Composable
    get() = MaterialTheme.colors.j().copy(
        alpha = 0.1f
    )

val Colors.dividerSecondary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.Swatch11
                    }
            false -> {
                        AppColors.Swatch10
                    }
        }

val Colors.shimmerPrimary: Color
    /**
     * Both branches give Swatch75, which is also secondary in every palette above.
     */
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.Swatch75
                    }
            false -> {
                        AppColors.Swatch75
                    }
        }
