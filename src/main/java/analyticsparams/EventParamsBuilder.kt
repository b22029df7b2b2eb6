package analyticsparams

/** analytics.AnalyticsParamsBuilder, under the name the login tracker imports. */
typealias EventParamsBuilder = analytics.AnalyticsParamsBuilder
