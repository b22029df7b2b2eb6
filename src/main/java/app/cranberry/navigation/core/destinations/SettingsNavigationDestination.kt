/*
 * Singleton navigation target for the settings activity; it parcels as one int marker so that
 * writing and reading stay symmetric even though the object has no state.
 */
package app.cranberry.navigation.core.destinations

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.navigation.core.NavigationDestination

object SettingsNavigationDestination : NavigationDestination {
    override val activityClassName: String = "app.cranberry.main.settings.SettingsActivity"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SettingsNavigationDestination> = SettingsNavigationDestinationCreator()

    class SettingsNavigationDestinationCreator : Parcelable.Creator<SettingsNavigationDestination> {
        // The marker int is read and ignored so the parcel position advances past what
        // writeToParcel wrote. The existing object is returned, so no second settings destination
        // is ever created.
        override fun createFromParcel(parcel: Parcel): SettingsNavigationDestination {
            parcel.readInt()
            return SettingsNavigationDestination
        }

        override fun newArray(size: Int): Array<SettingsNavigationDestination?> {
            return arrayOfNulls(size)
        }
    }
}
