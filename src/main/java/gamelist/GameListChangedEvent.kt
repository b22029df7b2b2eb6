package gamelist

import app.cranberry.core.crossfeature.CrossFeatureEvent

/** A game was started, accepted, declined, cancelled or played: lists of games are out of date. */
object GameListChangedEvent : CrossFeatureEvent
