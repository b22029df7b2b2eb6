/*
 * Describes a toggle as on, off, or still loading its value.
 */
package app.cranberry.main.common

enum class ToggleState { ON, OFF, LOADING }
