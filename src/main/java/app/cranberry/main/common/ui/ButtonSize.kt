/*
 * Size presets that ButtonView turns into vertical and horizontal padding.
 */
package app.cranberry.main.common.ui

enum class ButtonSize {
    SMALL,
    DEFAULT,
    LARGE,
}
