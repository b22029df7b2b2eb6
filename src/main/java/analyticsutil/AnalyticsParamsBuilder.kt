package analyticsutil

import android.os.Bundle
import com.google.firebase.analytics.ParametersBuilder

/** An event's parameters, added one by one and built into the Bundle Firebase Analytics logs. */
class AnalyticsParamsBuilder {
    private val parameters = ParametersBuilder()

    fun param(key: String, value: String) = parameters.param(key, value)

    fun build(): Bundle = parameters.bundle
}
