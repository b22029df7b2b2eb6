package gg

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/** Firebase Analytics for the screen trackers. */
object AnalyticsProvider {
    fun create(firebase: Firebase): FirebaseAnalytics = firebase.analytics
}
