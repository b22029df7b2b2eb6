package feedsync

import app.cranberry.core.crossfeature.CrossFeatureEvent

/** The feed was refreshed: screens made from the same data reload quietly. */
object FeedRefreshedEvent : CrossFeatureEvent
