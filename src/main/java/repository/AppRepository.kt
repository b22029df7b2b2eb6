package repository

/** The signed-in player's stored identity under the name these files import. */
typealias AppRepository = app.cranberry.prefs.AppRepository
