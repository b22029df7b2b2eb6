/*
 * Converts lengths between dp and sp in both directions through one interface.
 */
package app.fontscale

interface FontScaleConverter {
    fun dpToSp(dp: Float): Float
    fun spToDp(sp: Float): Float
}
