/*
 * Navigation target for the report-player container activity that carries the reported player's id
 * through a Parcel as one required string.
 */
package app.cranberry.navigation.core.destinations

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.navigation.core.NavigationDestination

data class ReportPlayerNavigationDestination(
    val playerId: String
) : NavigationDestination {

    override val activityClassName: String = "app.cranberry.main.report.player.ReportPlayerContainerActivity"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playerId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportPlayerNavigationDestination> = ReportPlayerNavigationDestinationCreator()
    }

    class ReportPlayerNavigationDestinationCreator : Parcelable.Creator<ReportPlayerNavigationDestination> {
        override fun createFromParcel(parcel: Parcel): ReportPlayerNavigationDestination {
            // This reads back exactly what writeToParcel wrote, one string. The !! rejects a null
            // there, because playerId is declared non-null, unlike the optional player id in the
            // profile code destination.
            return ReportPlayerNavigationDestination(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReportPlayerNavigationDestination?> {
            return arrayOfNulls(size)
        }
    }
}
