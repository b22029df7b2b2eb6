package overviewevents

import app.cranberry.core.crossfeature.CrossFeatureEvent

/** Something changed the open game (a round was played): its overview loads it again. */
object OverviewChangedEvent : CrossFeatureEvent
