package appicon

import app.cranberry.core.inject.SessionScope
import rights.RightsRepository

/** The graph's icon rights for the app icon screen (see RightsRepository). */
@SessionScope
class AppIconSwitcher : RightsRepository
