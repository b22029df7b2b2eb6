/*
 * Width modes for ButtonView. FULL centers the content across the available width.
 */
package app.cranberry.main.common.ui

enum class ButtonWidth {
    DEFAULT,
    FULL,
}
