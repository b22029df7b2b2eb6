package analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/** Firebase Analytics for the screen trackers. */
object AnalyticsProvider {
    fun getAnalytics(firebase: Firebase): FirebaseAnalytics = firebase.analytics
}
