/*
 * Logs Firebase's standard SCREEN_VIEW event, with screen name forgot_password, each time
 * trackScreenShown runs.
 */
package screen

import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * The forgot-password screen's analytics.
 */
class ForgotPasswordAnalytics {

    /**
     * Lazy, so Firebase is first read on the first event, not when the tracker is built.
     */
    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }

    fun trackScreenShown() = analytics.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "forgot_password"),
    )
}
