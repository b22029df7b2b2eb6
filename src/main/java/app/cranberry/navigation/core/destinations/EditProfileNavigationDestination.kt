/*
 * Singleton destination for the edit-profile screen, with a hand-written Parcelable. Writing puts
 * one int marker in the parcel and reading returns the same object, not a new instance.
 */
package app.cranberry.navigation.core.destinations

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.navigation.core.NavigationDestination

/**
 * Opens the signed-in player's edit-profile screen (the own profile's "edit" button links to it).
 */
object EditProfileNavigationDestination : NavigationDestination {
    override val activityClassName: String = "app.cranberry.main.edit_profile.EditProfileActivity"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EditProfileNavigationDestination> = object : Parcelable.Creator<EditProfileNavigationDestination> {
        override fun createFromParcel(parcel: Parcel): EditProfileNavigationDestination {
            // Consumes the marker that writeToParcel wrote; skipping it would leave the parcel
            // four bytes behind for whatever is read next.
            parcel.readInt()
            return EditProfileNavigationDestination
        }

        override fun newArray(size: Int): Array<EditProfileNavigationDestination?> = arrayOfNulls(size)
    }
}
