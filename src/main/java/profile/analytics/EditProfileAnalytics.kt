/*
 * Sends screen-view analytics events for the edit-profile screens. Each method logs SCREEN_VIEW
 * with its own screen name and the same screen class, so the logged events differ only by screen
 * name.
 */
package profile.analytics

import analytics.AnalyticsParamsBuilder
import analytics.AnalyticsProvider
import appcontext.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

class EditProfileAnalytics {

    /**
     * Fetched once at construction, so AppContextHolder.instance must already be set when this
     * class is created.
     */
    private val firebaseAnalytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics(AppContextHolder.instance)

    fun logBioScreen() {
        // The params are filled inside apply and turned into the event's parameters by build.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, AnalyticsParamsBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "edit_profile_bio")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "EditProfileActivity")
        }.build())
    }

    /**
     * Same event shape as logBioScreen, with a different screen name.
     */
    fun logNameScreen() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, AnalyticsParamsBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "edit_profile_name")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "EditProfileActivity")
        }.build())
    }

    /**
     * Logged for the main edit screen, as opposed to its per-field screens.
     */
    fun logProfileScreen() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, AnalyticsParamsBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "edit_profile")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "EditProfileActivity")
        }.build())
    }

    fun logUsernameScreen() {
        // The screen class stays the same across all four events.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, AnalyticsParamsBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "edit_profile_username")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "EditProfileActivity")
        }.build())
    }
}
