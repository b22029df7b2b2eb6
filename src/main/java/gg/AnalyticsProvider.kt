package gg

/** analytics.AnalyticsProvider, under the name some trackers import. */
typealias AnalyticsProvider = analytics.AnalyticsProvider
