/*
 * Collects an analytics event's string and long parameters and hands them out as a Bundle; put
 * adds a string parameter exactly as param does.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.ParametersBuilder

/** An event's parameters (Firebase Analytics' ParametersBuilder), ended with build(). */
class AnalyticsParamsBuilder {
    private val parameters = ParametersBuilder()

    fun param(key: String, value: String) = parameters.param(key, value)
    fun param(key: String, value: Long) = parameters.param(key, value)
    fun put(key: String, value: String) = param(key, value)
    /**
     * Returns the bundle holding the parameters added so far.
     */
    fun build(): Bundle = parameters.bundle
}
