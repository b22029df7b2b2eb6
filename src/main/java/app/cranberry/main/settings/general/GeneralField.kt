/*
 * Switches whose values updateToggle writes to preferences.
 */
package app.cranberry.main.settings.general

enum class GeneralField {
    SOUND_EFFECTS,
    HAPTICS;
}
