/*
 * Names the two edges a gradient can start from, top or bottom.
 */
package app.cranberry.main.common.ui

enum class GradientDirection {

    FROM_TOP,
    FROM_BOTTOM,
}
