package gg

import analytics.AnalyticsParamsBuilder
import com.google.firebase.Firebase

/** AnalyticsProvider under the short name ReportGameScreenTracker calls: `a` is its analytics. */
object a_2 {
    fun a(firebase: Firebase) = analytics.AnalyticsProvider.get(firebase)
}

/** AnalyticsParamsBuilder under the short name ReportGameScreenTracker calls: `b` puts, `a` builds. */
class b_2 {
    private val builder = AnalyticsParamsBuilder()
    fun b(key: String, value: String) = builder.put(key, value)
    fun a() = builder.build()
}
