package gg

import android.os.Bundle
import com.google.firebase.analytics.ParametersBuilder

/** An event's parameters, put one by one and built into the Bundle Firebase Analytics takes. */
class AnalyticsParamsBuilder {
    private val parameters = ParametersBuilder()

    fun put(key: String, value: String) = parameters.param(key, value)

    fun build(): Bundle = parameters.bundle
}
