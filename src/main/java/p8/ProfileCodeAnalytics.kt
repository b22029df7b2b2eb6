/*
 * Logs a screen-view analytics event for the profile-code screen, with a parameter bundle holding
 * the screen name and class.
 */
package p8

import com.google.firebase.analytics.FirebaseAnalytics
import gg.AnalyticsParamsBuilder
import gg.AnalyticsProvider
import ph.AppContextHolder

class ProfileCodeAnalytics {
    /**
     * Created once per instance at construction, so AppContextHolder.context must be ready by
     * then.
     */
    private val analytics = AnalyticsProvider.create(AppContextHolder.context)
    fun logScreenView() {
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            AnalyticsParamsBuilder().apply {
                put(FirebaseAnalytics.Param.SCREEN_NAME, "profile_code")
                put(FirebaseAnalytics.Param.SCREEN_CLASS, "ProfileCodeActivity")
            }.build()
        )
    }
}
