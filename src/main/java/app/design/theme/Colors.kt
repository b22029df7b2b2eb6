/*
 * Holds the app's colors as one singleton of Compose Color constants. The numbered swatches carry
 * the raw values. The role names near the end (accent, surface, error, textAction) and the extra
 * call forms only copy a swatch. Public swatches are read directly by screens, while private ones
 * can only be reached from inside this object. Property initializers run top to bottom when the
 * object is first used, so each role must stay below the swatch it copies.
 */
package app.design.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's palette. The numbered swatches are the raw values; the named roles below pick from them.
 */
object Colors {
    /**
     * Each literal is a 32-bit ARGB value: the top byte is alpha (FF is fully opaque), followed by
     * the red, green and blue bytes.
     */
    val swatch01 = Color(0xFFFFFFFF)

    val swatch02 = Color(0xFF000000)

    val swatch03 = Color(0xFFF21B6A)

    /**
     * Holds the same value as swatch03, but accent copies this one, so editing swatch03 alone
     * leaves accent unchanged.
     */
    val swatch04 = Color(0xFFF21B6A)

    val swatch05 = Color(0xFFD758FC)

    val swatch06 = Color(0xFFFE2A50)

    val swatch07 = Color(0xFFAEAEB2)

    val swatch08 = Color(0xFF636366)

    val swatch09 = Color(0xFFC7C7CC)

    val swatch10 = Color(0xFF48484A)

    val swatch11 = Color(0xFFD1D1D6)

    private val swatch12 = Color(0xFF3A3A3C)

    private val swatch13 = Color(0xFFE5E5EA)

    private val swatch14 = Color(0xFF2C2C2E)

    val swatch15 = Color(0xFFF2F2F7)

    val swatch16 = Color(0xFF1C1C1E)

    val swatch17 = Color(0xFFDAA41F)

    val swatch18 = Color(0xFFCD8803)

    val swatch19 = Color(0xFF939393)

    val swatch20 = Color(0xFF735220)

    val swatch21 = Color(0xFF32D74B)

    val swatch22 = Color(0xFFFF453A)

    val swatch23 = Color(0xFFFFAA06)

    val swatch24 = Color(0xFF64D2FF)

    /**
     * The top byte 0x1A makes this black 26 of 255 opaque, about 10%. With the same black bytes,
     * swatch26's 0x33 gives about 20% and swatch27's 0xBF about 75%.
     */
    private val swatch25 = Color(0x1A000000)

    private val swatch26 = Color(0x33000000)

    val swatch27 = Color(0xBF000000)

    private val swatch28 = Color(0xFFEDEEF0)

    val swatch29 = Color(0xFFFFFFFF)

    val swatch30 = Color(0xFF232323)

    val swatch31 = Color(0xFFE5E5EA)

    val swatch32 = Color(0xFF2C2C2E)

    val swatch33 = Color(0xFF303030)

    private val swatch34 = Color(0xFF7C4DFF)

    private val swatch35 = Color(0xFFEC407A)

    val swatch36 = Color(0xFFECEADB)

    private val swatch37 = Color(0xFF333333)

    val swatch38 = Color(0xFF847C45)

    val swatch39 = Color(0xFFECEADB)

    private val swatch40 = Color(0xFF5C868D)

    private val swatch41 = Color(0xFFFF7802)

    private val swatch42 = Color(0xFFFFC400)

    private val swatch43 = Color(0xFFFF9F0A)

    private val swatch44 = Color(0xFF9D8022)

    private val swatch45 = Color(0xFFE65100)

    private val swatch46 = Color(0xFFF9A825)

    val swatch47 = Color(0xFFFFAA06)

    val swatch48 = Color(0xFF36D000)

    private val swatch49 = Color(0xFF4CAF50)

    private val swatch50 = Color(0xFF2E7D32)

    val swatch51 = Color(0xFFD00036)

    val swatch52 = Color(0xFFEA6D7E)

    private val swatch53 = Color(0xFF00C9DC)

    private val swatch54 = Color(0xFF00838F)

    private val swatch55 = Color(0xFF60606C)

    private val swatch56 = Color(0xFF5A9E76)

    private val swatch57 = Color(0xFF9E5A5A)

    private val swatch58 = Color(0xFF3B506F)

    private val swatch59 = Color(0xFF9E5A5A)

    private val swatch60 = Color(0xFF85582C)

    private val swatch61 = Color(0xFF9E9562)

    private val swatch62 = Color(0xFF5A9E76)

    private val swatch63 = Color(0xFF5A769E)

    private val swatch64 = Color(0xFF7E5A9E)

    private val swatch65 = Color(0xFFBA4D08)

    private val swatch66 = Color(0xFFA7977D)

    private val swatch67 = Color(0xFFD44D4D)

    private val swatch68 = Color(0xFFA77D7F)

    private val swatch69 = Color(0xFFFFFFFF)

    private val swatch70 = Color(0xFFF9F9F9)

    val swatch71 = Color(0xFFF2F2F2)

    val swatch72 = Color(0xFFE9E9E9)

    val swatch73 = Color(0xFFD9D9D9)

    private val swatch74 = Color(0xFFB6B6B6)

    val swatch75 = Color(0xFF969696)

    val swatch76 = Color(0xFF6D6D6D)

    private val swatch77 = Color(0xFF5A5A5A)

    val swatch78 = Color(0xFF3B3B3B)

    val swatch79 = Color(0xFF1B1B1B)

    private val swatch80 = Color(0xFF2D2D2D)

    private val swatch81 = Color(0xFF232323)

    val swatch82 = Color(0xFF1E1E1E)

    private val swatch83 = Color(0xFF121212)

    /**
     * Alpha 0x99 is 153 of 255, or 60%, over the same RGB bytes as swatch79.
     */
    private val swatch84 = Color(0x991B1B1B)

    /**
     * An alpha byte of 00 makes this fully transparent, whatever its RGB bytes are.
     */
    val swatch85 = Color(0x00FFFFFF)

    val accent = swatch04

    // Call forms some screens use.
    @get:JvmName("swatch01Upper")
    val Swatch01 = swatch01

    /**
     * Returns the same value as the swatch20 property. Kotlin lets both share a name because the
     * property compiles to getSwatch20 while this stays swatch20.
     */
    fun swatch20() = swatch20

    /**
     * The role holds a copy of swatch30 taken at object initialization, so retargeting the role
     * means changing this line.
     */
    val surface = swatch30

    /**
     * Copies swatch51, which is a separate field from error, so changing the error color here
     * leaves screens that read swatch51 directly unchanged.
     */
    val error = swatch51

    /**
     * Text of the tappable rows in a sheet of choices.
     */
    val textAction = swatch24
}
