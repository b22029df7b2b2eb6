package analyticsutil

/** analytics.AnalyticsProvider, under the name some trackers import. */
typealias AnalyticsProvider = analytics.AnalyticsProvider
