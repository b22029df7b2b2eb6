package repository

/** The signed-in player's stored identity, under the name its callers import. */
typealias AppRepository = app.cranberry.prefs.AppRepository
