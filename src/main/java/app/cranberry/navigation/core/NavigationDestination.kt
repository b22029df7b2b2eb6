package app.cranberry.navigation.core

import android.os.Parcelable

/**
 * A screen to open. It travels as a Parcelable inside the launching Intent and names its target
 * activity by class name, so the activity need not be on the caller's compile path.
 */
interface NavigationDestination : Parcelable {

    /**
     * A fully qualified class name that no compiler checks; it must match the activity exactly.
     */
    val activityClassName: String
}
