package viewentity

/**
 * What the general settings screen shows: the sound and haptics toggles as stored, and the app's
 * version, build and network environment.
 */
data class GeneralSettingsState(
    val tutorialIndex: Boolean,
    val isSfx: Boolean,
    val isHaptics: Boolean,
    val version: String,
    val build: Int,
    val env: String,
)
