/*
 * Navigation target for the reset-password activity that carries a required token string through a
 * Parcel, written by writeToParcel and read back by the nested creator.
 */
package app.cranberry.navigation.core.destinations

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.navigation.core.NavigationDestination

data class ResetPasswordNavigationDestination(
    val token: String,
) : NavigationDestination {

    override val activityClassName = "app.cranberry.main.reset_password.ResetPasswordActivity"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResetPasswordNavigationDestination> = ResetPasswordNavigationDestinationCreator()
    }

    class ResetPasswordNavigationDestinationCreator : Parcelable.Creator<ResetPasswordNavigationDestination> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordNavigationDestination {
            // token is non-null, so the !! throws a NullPointerException if the parcel holds null
            // at this position. Only one string is written, so this one read keeps both sides
            // aligned.
            return ResetPasswordNavigationDestination(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ResetPasswordNavigationDestination?> {
            return arrayOfNulls(size)
        }
    }
}
