package z6

import app.cranberry.core.crossfeature.CrossFeatureEvent

/** The new-game sheet created a game. */
object NewGameCreatedEvent : CrossFeatureEvent
