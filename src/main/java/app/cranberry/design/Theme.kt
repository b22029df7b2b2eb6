/*
 * Sets up the app's Compose Material theming. Each of three theme composables colours the system
 * bars through the system UI controller, then opens a MaterialTheme with the dark palette, the app
 * typography and the app shapes, and wraps the content so that text and icons with no colour of
 * their own use that palette's onBackground. Extension properties on Material Colors map named
 * roles to swatches, most of them by branching on the receiver's isLight; since the applied
 * palette is dark, calls on MaterialTheme.colors inside these themes take the false branch. Some
 * roles instead read MaterialTheme.colors from the current composition, so the enclosing theme
 * decides their value rather than the receiver. The functions and properties with get-style names
 * at the end forward to these roles, so code holding a Material 3 ColorScheme can reach them, and
 * their ColorScheme receivers are never read.
 */
package app.cranberry.design

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.compose.material3.ColorScheme
import app.design.theme.Colors as AppColors
import app.design.theme.Shapes.materialShapes as AppShapes
import app.design.theme.Typography.typography as AppTypography

private val lightColors: Colors = lightColors(
    primary = AppColors.swatch79,
    primaryVariant = AppColors.swatch78,
    secondary = AppColors.swatch75,
    background = AppColors.swatch36,
    surface = AppColors.swatch29,
    error = AppColors.swatch52,
    onPrimary = AppColors.swatch02,
    onSecondary = AppColors.swatch02,
    onBackground = AppColors.swatch38,
    onSurface = AppColors.swatch31,
    onError = AppColors.swatch01
)

/**
 * The only palette any theme below applies; isLight is false here. Its onSurface is a light grey,
 * so text on its dark surfaces (dialogs, menus, text fields) reads.
 */
private val darkColors: Colors = darkColors(
    primary = AppColors.swatch01,
    primaryVariant = AppColors.swatch72,
    secondary = AppColors.swatch75,
    background = AppColors.swatch02,
    surface = AppColors.swatch30,
    error = AppColors.swatch51,
    onPrimary = Color.Black,
    onSecondary = Color.White,
    onBackground = AppColors.swatch39,
    onSurface = AppColors.swatch31,
    onError = Color.Black
)

private val transparentColors: Colors = lightColors(
    primary = AppColors.swatch01,
    primaryVariant = AppColors.swatch72,
    secondary = AppColors.swatch75,
    background = AppColors.swatch02,
    surface = AppColors.swatch30,
    error = AppColors.swatch51,
    onPrimary = Color.Black,
    onSecondary = Color.White,
    onBackground = AppColors.swatch39,
    onSurface = AppColors.swatch33,
    onError = Color.Black
)

/**
 * Text and icons that set no colour of their own (Material's and Material 3's) take the palette's
 * onBackground, to read on the dark window (Theme.Quiz) rather than in the default black.
 */
@Composable
private fun OnDarkWindow(content: @Composable () -> Unit) = CompositionLocalProvider(
    LocalContentColor provides darkColors.onBackground,
    androidx.compose.material3.LocalContentColor provides darkColors.onBackground,
    content = content,
)

// Every theme applies the dark palette; darkTheme is not consulted.
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // These calls run in the composition body, so both bars are set to swatch02 again each time
    // this theme recomposes; the status bar call leaves darkIcons at the library's default.
    val systemUiController = rememberSystemUiController()
    systemUiController.setStatusBarColor(AppColors.swatch02)
    systemUiController.setNavigationBarColor(AppColors.swatch02)
    // OnDarkWindow sits inside MaterialTheme, so the content colour it provides reaches every
    // composable in content; with darkColors that colour is onBackground, swatch39.
    MaterialTheme(
        colors = darkColors,
        typography = AppTypography,
        shapes = AppShapes,
        content = { OnDarkWindow(content) }
    )
}

@Composable
fun MainTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val systemUiController = rememberSystemUiController()
    // Unlike AppTheme, the status bar takes swatch05 and darkIcons = false asks for light
    // status-bar icons, while the navigation bar keeps swatch02.
    systemUiController.setStatusBarColor(AppColors.swatch05, darkIcons = false)
    systemUiController.setNavigationBarColor(AppColors.swatch02)
    MaterialTheme(
        colors = darkColors,
        typography = AppTypography,
        shapes = AppShapes,
        content = { OnDarkWindow(content) }
    )
}

@Composable
fun TransparentTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // setSystemBarsColor colours the status and navigation bars together, both swatch05 with light
    // icons, where the other two themes set each bar separately.
    rememberSystemUiController().setSystemBarsColor(AppColors.swatch05, darkIcons = false)
    MaterialTheme(
        colors = darkColors,
        typography = AppTypography,
        shapes = AppShapes,
        content = { OnDarkWindow(content) }
    )
}

/**
 * Both branches give swatch48, so the receiver's isLight does not change the result.
 */
val Colors.Green: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.swatch48
                    }
            false -> {
                        AppColors.swatch48
                    }
        }

/**
 * Branches on the receiver's own isLight. Called on MaterialTheme.colors under any theme here,
 * whose palette is darkColors with isLight false, it gives swatch01.
 */
val Colors.iconPrimary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.swatch02
                    }
            false -> {
                        AppColors.swatch01
                    }
        }

/**
 * Under the themes in this file, MaterialTheme.colors.iconSecondary takes the false branch and
 * gives swatch08.
 */
val Colors.iconSecondary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.swatch07
                    }
            false -> {
                        AppColors.swatch08
                    }
        }

/**
 * Takes no branch and gives swatch04 for any receiver, light or dark.
 */
val Colors.accent: Color
    @Composable
    get() = AppColors.swatch04

/**
 * Gives swatch15 for a light receiver and swatch16 for a dark one; cardBackground on a ColorScheme
 * reads this role.
 */
val Colors.surfaceAlt: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.swatch15
                    }
            false -> {
                        AppColors.swatch16
                    }
        }

/**
 * Uses the same swatches as iconPrimary: swatch02 when isLight, swatch01 otherwise. getTextHigh
 * and getTextTitlePrimary both return this role.
 */
val Colors.textTitlePrimary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.swatch02
                    }
            false -> {
                        AppColors.swatch01
                    }
        }

/**
 * Gives swatch79 for a light receiver and swatch71 for a dark one, so getTextBodyPrimary under
 * these themes gives swatch71.
 */
val Colors.textBodyPrimary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.swatch79
                    }
            false -> {
                        AppColors.swatch71
                    }
        }

/**
 * ColorScheme.textSecondary reads this role, so under these themes it gives swatch73.
 */
val Colors.textSecondary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.swatch82
                    }
            false -> {
                        AppColors.swatch73
                    }
        }

/**
 * The light branch reads onBackground from the theme in the composition, not from the receiver,
 * while the dark branch is fixed at swatch75.
 */
val Colors.outlinedTextFieldText: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        MaterialTheme.colors.onBackground
                    }
            false -> {
                        AppColors.swatch75
                    }
        }

/**
 * Has the same shape as outlinedTextFieldText but gives swatch01 for a dark receiver, so focused
 * and unfocused field text differ (swatch01 against swatch75) only on a dark palette.
 */
val Colors.outlinedTextFieldTextFocused: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        MaterialTheme.colors.onBackground
                    }
            false -> {
                        AppColors.swatch01
                    }
        }

/**
 * Both branches give swatch01.
 */
val Colors.buttonPrimaryContent: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.swatch01
                    }
            false -> {
                        AppColors.swatch01
                    }
        }

val Colors.buttonSecondaryContent: Color
    /**
     * Both branches read MaterialTheme.colors.secondary, so the result follows the current theme and
     * ignores the receiver's isLight.
     */
    @Composable
    get() = when (isLight) {
        true -> {
                    MaterialTheme.colors.secondary
                }
        false -> {
                    MaterialTheme.colors.secondary
                }
    }

/**
 * Uses the same swatches as surfaceAlt and textFieldBackground: swatch15 for a light receiver,
 * swatch16 for a dark one.
 */
val Colors.buttonSecondaryBackground: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.swatch15
                    }
            false -> {
                        AppColors.swatch16
                    }
        }

val Colors.textFieldContent: Color
    /**
     * Both branches read MaterialTheme.colors.onBackground, so the receiver only picks which branch runs,
     * and both give the same value.
     */
    @Composable
    get() = when (isLight) {
        true -> {
                    MaterialTheme.colors.onBackground
                }
        false -> {
                    MaterialTheme.colors.onBackground
                }
    }

/**
 * Like buttonSecondaryContent, both branches read the current theme's secondary; under these
 * themes that is darkColors.secondary, swatch75.
 */
val Colors.textFieldPlaceholder: Color
    @Composable
    get() = when (isLight) {
        true -> {
                    MaterialTheme.colors.secondary
                }
        false -> {
                    MaterialTheme.colors.secondary
                }
    }

val Colors.textFieldBackground: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.swatch15
                    }
            false -> {
                        AppColors.swatch16
                    }
        }

/**
 * Ignores the receiver and returns the current theme's onBackground as it is, which under these
 * themes is swatch39.
 */
val Colors.transparentTextFieldContent: Color
    @Composable
    get() = MaterialTheme.colors.onBackground

/**
 * copy keeps the colour's channels and changes only alpha, so the placeholder is onBackground at
 * 80% opacity, for example swatch39 at alpha 0.8 under these themes.
 */
val Colors.transparentTextFieldPlaceholder: Color
    @Composable
    get() = MaterialTheme.colors.onBackground.copy(
        alpha = 0.8f
    )

/**
 * Uses the same base at 10% opacity, so the field's background, placeholder and text are one hue
 * at alpha 0.1, 0.8 and full.
 */
val Colors.transparentTextFieldBackground: Color
    @Composable
    get() = MaterialTheme.colors.onBackground.copy(
        alpha = 0.1f
    )

/**
 * Gives swatch11 for a light receiver and swatch10 for a dark one.
 */
val Colors.dividerSecondary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.swatch11
                    }
            false -> {
                        AppColors.swatch10
                    }
        }

/**
 * Both branches give swatch75, which is the same value as both palettes' secondary.
 */
val Colors.shimmerPrimary: Color
    @Composable
    get() = when (isLight) {
            true -> {
                        AppColors.swatch75
                    }
            false -> {
                        AppColors.swatch75
                    }
        }

// The roles above in the forms screens call on MaterialTheme.colorScheme; they follow the material
// palette that the themes above apply.
@Composable
fun ColorScheme.getAccent(): Color = MaterialTheme.colors.accent

/**
 * None of these ColorScheme functions reads its receiver; each evaluates the named role on
 * MaterialTheme.colors. For example, getIconPrimary under AppTheme gives swatch01 from
 * iconPrimary's dark branch.
 */
@Composable
fun ColorScheme.getIconPrimary(): Color = MaterialTheme.colors.iconPrimary

@Composable
fun ColorScheme.getIconSecondary(): Color = MaterialTheme.colors.iconSecondary

@Composable
fun ColorScheme.getButtonSecondaryBackground(): Color = MaterialTheme.colors.buttonSecondaryBackground

@Composable
fun ColorScheme.getTextBodyPrimary(): Color = MaterialTheme.colors.textBodyPrimary

@Composable
fun ColorScheme.getTextHigh(): Color = MaterialTheme.colors.textTitlePrimary

@Composable
fun ColorScheme.textSecondary(): Color = MaterialTheme.colors.textSecondary

@Composable
fun ColorScheme.cardBackground(): Color = MaterialTheme.colors.surfaceAlt

@JvmName("accentOf")
@Composable
fun getAccent(colorScheme: ColorScheme): Color = colorScheme.getAccent()

@JvmName("iconPrimaryOf")
@Composable
fun getIconPrimary(colorScheme: ColorScheme): Color = colorScheme.getIconPrimary()

/**
 * Forwards to the extension of the same name, so under these themes it gives swatch16 from
 * buttonSecondaryBackground's dark branch.
 */
@JvmName("buttonSecondaryBackgroundOf")
@Composable
fun getButtonSecondaryBackground(colorScheme: ColorScheme): Color = colorScheme.getButtonSecondaryBackground()

// The text field roles under the getter names the onboarding name field reads them by.
val Colors.getTextFieldContent: Color
    /**
     * Each of these properties forwards to the role on the same receiver. The receiver's isLight
     * decides only textFieldBackground; the other two roles read MaterialTheme.colors.
     */
    @Composable get() = textFieldContent

val Colors.getTextFieldPlaceholder: Color
    @Composable get() = textFieldPlaceholder

val Colors.getTextFieldBackground: Color
    @Composable get() = textFieldBackground

@JvmName("textFieldPlaceholderOf")
@Composable
fun getTextFieldPlaceholder(colors: Colors): Color = colors.textFieldPlaceholder

// The roles under the getter names the reviews sheet reads them by on the material palette.
@JvmName("accentOfColors")
@Composable
fun Colors.getAccent(): Color = accent

@JvmName("textTitlePrimaryOfColors")
@Composable
fun Colors.getTextTitlePrimary(): Color = textTitlePrimary

/**
 * Forwards to outlinedTextFieldText, so under these themes it gives swatch75, while
 * getOutlinedTextFieldTextFocused below gives swatch01.
 */
@JvmName("outlinedTextFieldTextOfColors")
@Composable
fun Colors.getOutlinedTextFieldText(): Color = outlinedTextFieldText

@JvmName("outlinedTextFieldTextFocusedOfColors")
@Composable
fun Colors.getOutlinedTextFieldTextFocused(): Color = outlinedTextFieldTextFocused
