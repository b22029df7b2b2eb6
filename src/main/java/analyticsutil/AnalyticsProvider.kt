package analyticsutil

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The Firebase Analytics instance the trackers log to. */
object AnalyticsProvider {
    fun get(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
