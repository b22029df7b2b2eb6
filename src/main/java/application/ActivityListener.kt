package application

import app.cranberry.core.navigation.CurrentActivityProvider
import appsetup.ResumedActivityWatcher

/** The graph's name for the watcher of resumed activities that the application's view model runs. */
class ActivityListener(currentActivityProvider: CurrentActivityProvider) : ResumedActivityWatcher(currentActivityProvider)
