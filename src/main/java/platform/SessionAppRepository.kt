package platform

import android.app.Application
import app.cranberry.core.inject.SessionScope
import app.cranberry.prefs.AppRepository

/**
 * The graph's name for the signed-in player's stored identity: the session's AppRepository.
 */
@SessionScope
class SessionAppRepository(application: Application) : AppRepository(application)
