package app.cranberry.main.settings

/**
 * A settings screen to move to. Edit is the edit screen for one field opened from [Edit.from], and
 * Back the screen below the current one.
 */
sealed interface Destination {
    data object Back : Destination
    data object General : Destination
    data object Premium : Destination
    data object Notifications : Destination
    data object Account : Destination
    data object Privacy : Destination
    data class AppIcon(val from: Destination) : Destination

    /** A screen opened on top of the current one, which stays below it. */
    data class Child(val destination: Destination) : Destination
    data class Edit(val from: Destination, val field: SettingsField, val title: String) : Destination
}

/** What a settings child is started with when its screen opens or comes back. */
sealed interface SettingsParams {
    data object Load : SettingsParams
    data object Premium : SettingsParams
    data class OpenAppIcon(val from: Destination) : SettingsParams
    data class Edit(
        val from: Destination,
        val type: SettingsField,
        val title: String,
        val initialValue: String = "",
    ) : SettingsParams

    data object Refresh : SettingsParams
    data object Opened : SettingsParams
}

/** The account and privacy fields that have an edit screen. */
enum class SettingsField {
    PASSWORD,
    EMAIL,
    LOCATION,
    PHONE_NUMBER,
    INVITE_POLICY,
    BLOCKED_PLAYERS,
}

/** The taps on the settings screens that are tracked; the name is what is reported. */
@Suppress("EnumEntryName")
enum class SettingsTapAction {
    account, feedback, app_icon, sounds_toggle, haptics_toggle, notifications, privacy, terms, support, review,
    instagram, tiktok, x, sound, haptics,
}
