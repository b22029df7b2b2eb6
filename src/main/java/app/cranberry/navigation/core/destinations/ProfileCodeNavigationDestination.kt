/*
 * Navigation target for the profile code activity that carries an optional player id through a
 * Parcel as one string, written by writeToParcel and read back by the nested creator.
 */
package app.cranberry.navigation.core.destinations

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.navigation.core.NavigationDestination

data class ProfileCodeNavigationDestination(
    val playerId: String? = null
) : NavigationDestination {

    override val activityClassName: String = "app.cranberry.main.profile_code.ProfileCodeActivity"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playerId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileCodeNavigationDestination> = ProfileCodeNavigationDestinationCreator()
    }

    class ProfileCodeNavigationDestinationCreator : Parcelable.Creator<ProfileCodeNavigationDestination> {
        override fun createFromParcel(parcel: Parcel): ProfileCodeNavigationDestination {
            // writeString and readString both carry null, so a destination built without a player
            // id comes back with playerId still null rather than an empty string.
            return ProfileCodeNavigationDestination(parcel.readString())
        }

        override fun newArray(size: Int): Array<ProfileCodeNavigationDestination?> {
            return arrayOfNulls(size)
        }
    }
}
