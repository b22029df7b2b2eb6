package analytics

import appcontext.AppContextHolder
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/** Firebase Analytics of the default Firebase app, under each name the screen trackers fetch it by. */
object AnalyticsProvider {
    /**
     * All five differ only in name and argument; each returns the default Firebase app's
     * FirebaseAnalytics.
     */
    fun getAnalytics(firebase: Firebase): FirebaseAnalytics = firebase.analytics
    fun create(firebase: Firebase): FirebaseAnalytics = firebase.analytics
    fun get(firebase: Firebase): FirebaseAnalytics = firebase.analytics
    fun analytics(holder: AppContextHolder): FirebaseAnalytics = holder.context.analytics
    fun provide(holder: AppContextHolder): FirebaseAnalytics = holder.context.analytics
}
