package app.cranberry.core.activity

import android.app.Activity

/**
 * The activity an activity graph is built for.
 */
class ActivityModule(val activity: Activity)
