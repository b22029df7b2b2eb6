/*
 * Singleton navigation target for the new-game container activity; its parcel form is a single int
 * marker written by writeToParcel and consumed by the creator.
 */
package app.cranberry.navigation.core.destinations

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.navigation.core.NavigationDestination

object NewGameNavigationDestination : NavigationDestination {
    override val activityClassName: String = "app.cranberry.main.new_game_bottomsheet.NewGameContainerActivity"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NewGameNavigationDestination> = NewGameNavigationDestinationCreator()

    class NewGameNavigationDestinationCreator : Parcelable.Creator<NewGameNavigationDestination> {
        // The int read here is the one written by writeToParcel and is discarded. Returning the
        // shared object means the unparcelled value is the same instance as the original.
        override fun createFromParcel(parcel: Parcel): NewGameNavigationDestination {
            parcel.readInt()
            return NewGameNavigationDestination
        }

        override fun newArray(size: Int): Array<NewGameNavigationDestination?> {
            return arrayOfNulls(size)
        }
    }
}
