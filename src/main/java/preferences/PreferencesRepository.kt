package preferences

/** The app's stored preferences under the name these files import. */
typealias PreferencesRepository = app.cranberry.prefs.PreferencesRepository
