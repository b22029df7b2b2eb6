package feedupdates

import app.cranberry.core.crossfeature.CrossFeatureEvent

/** The player's games or invites changed: screens made from them load again, showing it. */
object FeedUpdatedEvent : CrossFeatureEvent
