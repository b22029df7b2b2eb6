/*
 * Defines the app's fonts and the Material text styles built from them, all in one singleton. The
 * Nunito family maps each weight from ExtraLight to Black, upright and italic, to a bundled font
 * resource. The typography value sets that family as the default, so each style below picks its
 * face only by weight. The Jost family holds a single Medium face and is exposed both as a
 * property and through a getter with its own JVM name.
 */
package app.design.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.cranberry.design.R
import androidx.compose.material.Typography as MaterialTypography

/**
 * The app's fonts and text styles.
 */
object Typography {
    /**
     * Compose picks the listed face whose weight and style match the request. The sixteen entries
     * cover eight weights in both styles, so a request for one of these weights finds an exact
     * face. A weight not listed here, such as Thin, is resolved by Compose's font matching to one
     * of these faces.
     */
    private val nunitoFontFamily = FontFamily(
        listOf(
            Font(R.font.nunito_extra_light, weight = FontWeight.ExtraLight),
            Font(R.font.nunito_extra_light_italic, weight = FontWeight.ExtraLight, style = FontStyle.Italic),
            Font(R.font.nunito_light, weight = FontWeight.Light),
            Font(R.font.nunito_light_italic, weight = FontWeight.Light, style = FontStyle.Italic),
            Font(R.font.nunito_regular, weight = FontWeight.Normal),
            Font(R.font.nunito_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
            Font(R.font.nunito_medium, weight = FontWeight.Medium),
            Font(R.font.nunito_medium_italic, weight = FontWeight.Medium, style = FontStyle.Italic),
            Font(R.font.nunito_semi_bold, weight = FontWeight.SemiBold),
            Font(R.font.nunito_semi_bold_italic, weight = FontWeight.SemiBold, style = FontStyle.Italic),
            Font(R.font.nunito_bold, weight = FontWeight.Bold),
            Font(R.font.nunito_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
            Font(R.font.nunito_extra_bold, weight = FontWeight.ExtraBold),
            Font(R.font.nunito_extra_bold_italic, weight = FontWeight.ExtraBold, style = FontStyle.Italic),
            Font(R.font.nunito_black, weight = FontWeight.Black),
            Font(R.font.nunito_black_italic, weight = FontWeight.Black, style = FontStyle.Italic),
        )
    )

    /**
     * Only an upright Medium face exists, so text that asks this family for another weight or for
     * italic is matched to that face by Compose, which may synthesize the difference.
     */
    val jostFontFamily = FontFamily(
        listOf(Font(R.font.jost_medium, weight = FontWeight.Medium))
    )

    /**
     * Each style sets only size, weight and letter spacing, and Material's Typography fills in
     * defaultFontFamily for any style that has no family of its own. W300, W500 and W600 equal
     * Light, Medium and SemiBold, so those styles hit exact Nunito faces. h1 and h2 ask for Thin,
     * which has no face of its own. Negative letter spacing, as in h1's -1.5 sp, draws the glyphs
     * closer together.
     */
    val typography = MaterialTypography(
        defaultFontFamily = nunitoFontFamily,
        h1 = TextStyle(
            fontSize = 96.sp,
            fontWeight = FontWeight.Thin,
            letterSpacing = (-1.5).sp
        ),
        h2 = TextStyle(
            fontSize = 60.sp,
            fontWeight = FontWeight.Thin,
            letterSpacing = (-0.5).sp
        ),
        h3 = TextStyle(
            fontSize = 48.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp
        ),
        h4 = TextStyle(
            fontSize = 30.sp,
            fontWeight = FontWeight.W600,
            letterSpacing = 0.sp
        ),
        h5 = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.W600,
            letterSpacing = 0.sp
        ),
        h6 = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.W600,
            letterSpacing = 0.sp
        ),
        subtitle1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            letterSpacing = 0.15.sp
        ),
        subtitle2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W300,
            letterSpacing = 0.1.sp
        ),
        body1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
            letterSpacing = 0.5.sp
        ),
        body2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            letterSpacing = 0.25.sp
        ),
        button = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            letterSpacing = 0.25.sp
        ),
        caption = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W300,
            letterSpacing = 0.4.sp
        ),
        overline = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
            letterSpacing = 1.sp
        )
    )

    /**
     * The jostFontFamily property's own getter already compiles to getJostFontFamily, so without
     * this JvmName the two would clash as JVM declarations.
     */
    @JvmName("jostFontFamilyValue")
    fun getJostFontFamily() = jostFontFamily
}
