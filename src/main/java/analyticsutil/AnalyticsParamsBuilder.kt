package analyticsutil

/** analytics.AnalyticsParamsBuilder, under the name some trackers import. */
typealias AnalyticsParamsBuilder = analytics.AnalyticsParamsBuilder
