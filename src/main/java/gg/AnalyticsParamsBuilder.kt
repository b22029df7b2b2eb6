package gg

/** analytics.AnalyticsParamsBuilder, under the name some trackers import. */
typealias AnalyticsParamsBuilder = analytics.AnalyticsParamsBuilder
