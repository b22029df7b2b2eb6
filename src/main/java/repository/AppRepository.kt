package repository

/** The signed-in player's stored identity; the name the view models import. */
typealias AppRepository = app.cranberry.prefs.AppRepository
