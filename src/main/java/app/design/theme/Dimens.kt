package app.design.theme

import androidx.compose.ui.unit.dp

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
