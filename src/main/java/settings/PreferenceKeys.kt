package settings

import app.cranberry.main.launcher_themes.AppIconTheme

/** The preferences' default values. */
object PreferenceKeys {
    /** The icon kept when none has been chosen. */
    val defaultAppIcon = AppIconTheme.DEFAULT.key
}
