/*
 * Immutable value holding an optional icon resource id, its color, a title, an optional
 * description and an optional click handler.
 */
package emailverify

import androidx.compose.ui.graphics.Color

data class EmailVerifyResultViewEntity(
    val iconResId: Int?,
    val iconColor: Color,
    val title: String,
    val description: String?,
    val onClick: (() -> Unit)?,
)
