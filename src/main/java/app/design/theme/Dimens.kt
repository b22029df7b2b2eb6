package app.design.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * The app's spacing scale, and the names screens give to its steps.
 */
object Dimens {
    /**
     * The scale steps by 4dp above 8dp, apart from 2dp and the larger 56dp.
     */
    private val space0 = 0.dp

    val space2 = 2.dp

    val space4 = 4.dp

    val space8 = 8.dp

    val space12 = 12.dp

    val space16 = 16.dp

    val space24 = 24.dp

    val space32 = 32.dp

    val space48 = 48.dp

    val space56 = 56.dp

    val space64 = 64.dp

    @get:JvmName("space8Upper")
    val Space8 = space8

    @get:JvmName("space12Upper")
    val Space12 = space12

    @get:JvmName("space16Upper")
    val Space16 = space16

    val screenPadding = space16

    val horizontalPadding = space16

    val outerHorizontalPadding = space16

    val appBarHorizontalPadding = space16

    val errorHorizontalPadding = space32

    val rowPadding = space16

    val cardPadding = space16

    val screenTopSpacing = space24

    val screenBottomSpacing = space32

    val sectionSpacing = space24

    val itemSpacing = space16

    val verticalItemSpacing = space8

    val textSpacing = space4

    val iconTextSpacing = space8

    val imageSpacing = space32

    /**
     * Around the error line under a text field: in line with the field's text, a little below it.
     */
    val errorTextPadding = PaddingValues(horizontal = space16, vertical = space4)

    // Call forms some screens use: function forms and Java-style getters.
    fun horizontalPadding() = horizontalPadding

    fun contentSpacing() = space24

    fun menuOffset() = space8

    fun spacerHeight() = space16

    @JvmName("space4Value")
    fun getSpace4() = space4

    @JvmName("space8Value")
    fun getSpace8() = space8

    @JvmName("space16Value")
    fun getSpace16() = space16
}
