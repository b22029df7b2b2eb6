package events

import app.cranberry.core.crossfeature.CrossFeatureEvent

/** The signed-in player changed their profile; screens that show it reload. */
object ProfileUpdatedEvent : CrossFeatureEvent

/**
 * Same object under both names, so either matches an event.
 */
typealias ProfileUpdated = ProfileUpdatedEvent
