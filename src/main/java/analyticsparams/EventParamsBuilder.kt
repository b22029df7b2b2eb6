package analyticsparams

import android.os.Bundle
import com.google.firebase.analytics.ParametersBuilder

/** An analytics event's parameters: Firebase Analytics' ParametersBuilder, ended with build(). */
class EventParamsBuilder {
    private val parameters = ParametersBuilder()

    fun param(key: String, value: String) = parameters.param(key, value)

    fun build(): Bundle = parameters.bundle
}
