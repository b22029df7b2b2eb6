/*
 * Wraps a medal entity as the navigation target for the medal activity and sends it through a
 * Parcel as its only field, written by writeToParcel and read back by the nested creator.
 */
package app.cranberry.navigation.core.destinations

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.medals.MedalEntity
import app.cranberry.navigation.core.NavigationDestination

data class MedalNavigationDestination(
    val medal: MedalEntity,
) : NavigationDestination {

    override val activityClassName = "app.cranberry.main.medal.MedalActivity"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(medal, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalNavigationDestination> = MedalNavigationDestinationCreator()
    }

    class MedalNavigationDestinationCreator : Parcelable.Creator<MedalNavigationDestination> {
        override fun createFromParcel(parcel: Parcel): MedalNavigationDestination {
            // The medal is required, so a null at this parcel position makes the !! throw a
            // NullPointerException instead of building a destination without a medal.
            return MedalNavigationDestination(
                parcel.readParcelable<MedalEntity>(MedalNavigationDestination::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<MedalNavigationDestination?> {
            return arrayOfNulls(size)
        }
    }
}
