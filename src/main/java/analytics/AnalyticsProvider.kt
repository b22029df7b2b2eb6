package analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/** Firebase Analytics of the default Firebase app, as the trackers fetch it. */
object AnalyticsProvider {
    fun analytics(firebase: Firebase): FirebaseAnalytics = firebase.analytics
}
