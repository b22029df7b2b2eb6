package platform

import android.app.Application
import app.cranberry.core.inject.SessionScope
import app.cranberry.prefs.PreferencesRepository

/**
 * The graph's name for the app's stored preferences: the session's PreferencesRepository.
 */
@SessionScope
class PreferencesStorage(application: Application) : PreferencesRepository(application)
