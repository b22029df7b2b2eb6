package app.cranberry.data

/** The signed-in player's stored identity (app.cranberry.prefs.AppRepository), under this name. */
typealias AppRepository = app.cranberry.prefs.AppRepository
