package app.cranberry.main.game.overview

/** The overview's actions (OverviewAction), under the name its view model and container use. */
internal typealias OverviewViewAction = OverviewAction
