/*
 * Logs settings analytics to one FirebaseAnalytics instance per handler: onTap records which
 * settings action was tapped, and each track method logs a screen_view for one settings screen.
 * Tap parameters go straight into a Bundle, while screen views are built with
 * AnalyticsParamsBuilder. Every screen_view here reports the same screen_class, SettingsActivity,
 * so screens are told apart only by screen_name.
 */
package eldazo

import android.os.Bundle

import app.cranberry.main.settings.SettingsTapAction

import com.google.firebase.analytics.FirebaseAnalytics

import analytics.AnalyticsParamsBuilder
import analytics.AnalyticsProvider
import appcontext.AppContextHolder

class SettingsTapHandler {

    /**
     * Obtained once when the handler is constructed and reused by every log call afterwards.
     */
    private val analytics: FirebaseAnalytics = AnalyticsProvider.provide(AppContextHolder)

    fun onTap(tap: SettingsTapAction) {

        val params = Bundle().apply {

            // The action's name becomes the settings_tap_action value, so renaming an action
            // changes what is logged.
            putString("settings_tap_action", tap.name)
        }

        analytics.logEvent("settings_tap", params)
    }

    /**
     * Each track method builds a fresh parameter set; only the screen_name value differs between
     * them.
     */
    fun trackSettings() {

        analytics.logEvent("screen_view", AnalyticsParamsBuilder().apply {

            param("screen_name", "settings")
            param("screen_class", "SettingsActivity")

        }.build())
    }

    /**
     * Uses a screen name separate from trackSettings, so notification settings views are counted
     * apart from the main settings screen.
     */
    fun trackSettingsNotifications() {

        analytics.logEvent("screen_view", AnalyticsParamsBuilder().apply {

            param("screen_name", "settings_notifications")
            param("screen_class", "SettingsActivity")

        }.build())
    }

    fun trackPrivacy() {

        analytics.logEvent("screen_view", AnalyticsParamsBuilder().apply {

            param("screen_name", "privacy")
            param("screen_class", "SettingsActivity")

        }.build())
    }

    fun trackAccount() {

        analytics.logEvent("screen_view", AnalyticsParamsBuilder().apply {

            param("screen_name", "account")
            param("screen_class", "SettingsActivity")

        }.build())
    }

    /**
     * Account sub-screens carry an account_ prefix in screen_name, keeping them distinct from the
     * account screen itself.
     */
    fun trackAccountPhone() {

        analytics.logEvent("screen_view", AnalyticsParamsBuilder().apply {

            param("screen_name", "account_phone")
            param("screen_class", "SettingsActivity")

        }.build())
    }

    fun trackAccountPassword() {

        analytics.logEvent("screen_view", AnalyticsParamsBuilder().apply {

            param("screen_name", "account_password")
            param("screen_class", "SettingsActivity")

        }.build())
    }

    fun trackAccountLocation() {

        analytics.logEvent("screen_view", AnalyticsParamsBuilder().apply {

            param("screen_name", "account_location")
            param("screen_class", "SettingsActivity")

        }.build())
    }

    fun trackInvitesPrivacy() {

        analytics.logEvent("screen_view", AnalyticsParamsBuilder().apply {

            param("screen_name", "invites_privacy")
            param("screen_class", "SettingsActivity")

        }.build())
    }

    fun trackAccountEmail() {

        analytics.logEvent("screen_view", AnalyticsParamsBuilder().apply {

            param("screen_name", "account_email")
            param("screen_class", "SettingsActivity")

        }.build())
    }

    fun trackBlockedPlayers() {

        analytics.logEvent("screen_view", AnalyticsParamsBuilder().apply {

            param("screen_name", "blocked_players")
            param("screen_class", "SettingsActivity")

        }.build())
    }
}
