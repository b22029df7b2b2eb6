/*
 * Navigation target for the public profile activity that carries one required identifier string
 * through a Parcel, written by writeToParcel and read back by the nested creator.
 */
package app.cranberry.navigation.core.destinations

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.navigation.core.NavigationDestination

data class PublicProfileNavigationDestination(
    val identifier: String,
) : NavigationDestination {

    override val activityClassName = "app.cranberry.main.profile.PublicProfileActivity"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicProfileNavigationDestination> = PublicProfileNavigationDestinationCreator()
    }

    class PublicProfileNavigationDestinationCreator : Parcelable.Creator<PublicProfileNavigationDestination> {
        override fun createFromParcel(parcel: Parcel): PublicProfileNavigationDestination {
            // identifier is non-null, so a null string at this position makes the !! throw a
            // NullPointerException. The single readString matches the single writeString in
            // writeToParcel.
            return PublicProfileNavigationDestination(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PublicProfileNavigationDestination?> {
            return arrayOfNulls(size)
        }
    }
}
