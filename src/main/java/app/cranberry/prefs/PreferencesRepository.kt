/*
 * Stores user settings in a private SharedPreferences file separate from AppRepository's: haptics,
 * sound effects, analytics, whether tracking consent was shown, and an app icon name. Setters
 * write with apply, and getters supply defaults.
 */
package app.cranberry.prefs

import android.app.Application
import android.content.Context
import app.cranberry.core.inject.SessionScope

@SessionScope
open class PreferencesRepository(private val application: Application) {

    private val sharedPreferences = application.getSharedPreferences("QUIZAPP_PREFERENCES", Context.MODE_PRIVATE)

    val allValues
        get() = sharedPreferences.all

    fun setHapticsPref(value: Boolean) {
        sharedPreferences.edit().putBoolean("HAPTICS", value).apply()
    }

    /**
     * Defaults to true, so haptics stay on until turned off; sound effects and analytics follow
     * the same rule.
     */
    val hapticsPref
        get() = sharedPreferences.getBoolean("HAPTICS", true)

    fun setSoundEffectsPref(value: Boolean) {
        sharedPreferences.edit().putBoolean("SOUND_EFFECTS", value).apply()
    }

    val soundEffectsPref
        get() = sharedPreferences.getBoolean("SOUND_EFFECTS", true)

    fun setAnalyticsPref(value: Boolean) {
        sharedPreferences.edit().putBoolean("ANALYTICS", value).apply()
    }

    val isAnalyticsPrefEnabled
        get() = sharedPreferences.getBoolean("ANALYTICS", true)

    fun setTrackingConsentDisplayed(value: Boolean) {
        sharedPreferences.edit().putBoolean("TRACKING_CONSENT", value).apply()
    }

    /**
     * Defaults to false, so a fresh install counts as not having shown consent.
     */
    val isTrackingConsentHasBeenDisplayed
        get() = sharedPreferences.getBoolean("TRACKING_CONSENT", false)

    fun setAppIcon(appIcon: String?) {
        sharedPreferences.edit().putString("APP_ICON", appIcon).apply()
    }

    /**
     * A key cleared by setAppIcon(null) also yields default, and the elvis makes the result
     * non-null.
     */
    fun getAppIcon(default: String) = sharedPreferences.getString("APP_ICON", default) ?: default
}
