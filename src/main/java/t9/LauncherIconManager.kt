/*
 * Switches the app's launcher icon by enabling one activity alias and disabling another through
 * PackageManager, and records the chosen theme key in preferences. currentTheme reads the stored
 * key, and applyTheme compares it with the requested one, using themeToLauncherClass to turn both
 * keys into alias class names. Nothing changes unless the requested key maps to an alias and that
 * alias differs from the current one.
 */
package t9

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager

import app.cranberry.main.launch_aliases.DefaultActivityLauncher
import app.cranberry.main.launch_aliases.PlusBlueActivityLauncher
import app.cranberry.main.launch_aliases.PlusGoldActivityLauncher
import app.cranberry.main.launch_aliases.PlusRedActivityLauncher
import app.cranberry.main.launch_aliases.PlusSilverActivityLauncher
import app.cranberry.main.launcher_themes.AppIconTheme

import b8.PreferenceKeys

import app.cranberry.prefs.PreferencesRepository

object LauncherIconManager {
    private val defaultLauncherClass: String = DefaultActivityLauncher::class.java.name

    private val plusRedLauncherClass: String = PlusRedActivityLauncher::class.java.name

    private val plusGoldLauncherClass: String = PlusGoldActivityLauncher::class.java.name

    private val plusSilverLauncherClass: String = PlusSilverActivityLauncher::class.java.name

    private val plusBlueLauncherClass: String = PlusBlueActivityLauncher::class.java.name

    // Maps each icon theme key to the launcher alias that shows it
    private val themeToLauncherClass: HashMap<String?, String?> = hashMapOf(
        AppIconTheme.DEFAULT.key to defaultLauncherClass,
        AppIconTheme.PLUS_RED.key to plusRedLauncherClass,
        AppIconTheme.PLUS_GOLD.key to plusGoldLauncherClass,
        AppIconTheme.PLUS_SILVER.key to plusSilverLauncherClass,
        AppIconTheme.PLUS_BLUE.key to plusBlueLauncherClass,
    )

    /**
     * Sets the alias's enabled state explicitly rather than leaving it at its default, and
     * DONT_KILL_APP keeps the running process alive while the component changes.
     */
    private fun setLauncherEnabled(activity: Activity, launcherClass: String?, enable: Boolean) {
        val state = if (enable) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED

        activity.packageManager.setComponentEnabledSetting(
            ComponentName(activity.packageName, launcherClass!!),
            state,
            PackageManager.DONT_KILL_APP)
    }

    /**
     * Any stored value that equals no entry's key, such as an unknown string, yields DEFAULT.
     */
    fun currentTheme(preferencesRepository: PreferencesRepository): AppIconTheme {
        val current = preferencesRepository.getAppIcon(PreferenceKeys.appIconKey())
        return AppIconTheme.entries.firstOrNull { it.key == current } ?: AppIconTheme.DEFAULT
    }

    fun applyTheme(activity: Activity,
                   preferencesRepository: PreferencesRepository,
                   launcherThemeToSet: String) {
        val currentTheme = currentTheme(preferencesRepository).key
        val newLauncherClass = themeToLauncherClass[launcherThemeToSet]
        // A stored key with no alias in the map counts as DEFAULT, so this is never null.
        val currentLauncherClass = themeToLauncherClass[currentTheme]

        // An unknown requested key gives null, and the call then does nothing. The preference is
        // written first, and the new alias is enabled before the old one is disabled, so the two
        // are never both off at once.
        if (newLauncherClass != null && newLauncherClass != currentLauncherClass) {
            preferencesRepository.setAppIcon(launcherThemeToSet)
            setLauncherEnabled(activity, newLauncherClass, true)
            setLauncherEnabled(activity, currentLauncherClass, false)
        }
    }
}
