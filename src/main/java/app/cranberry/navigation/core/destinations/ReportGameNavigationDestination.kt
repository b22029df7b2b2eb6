/*
 * Navigation target for the report-game container activity that carries the id of the game being
 * reported through a Parcel as a single required string.
 */
package app.cranberry.navigation.core.destinations

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.navigation.core.NavigationDestination

data class ReportGameNavigationDestination(
    val gameId: String
) : NavigationDestination {

    override val activityClassName: String = "app.cranberry.main.report.game.ReportGameContainerActivity"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportGameNavigationDestination> = ReportGameNavigationDestinationCreator()
    }

    class ReportGameNavigationDestinationCreator : Parcelable.Creator<ReportGameNavigationDestination> {
        override fun createFromParcel(parcel: Parcel): ReportGameNavigationDestination {
            // gameId cannot be null, so a missing string in the parcel fails here at the !! with a
            // NullPointerException rather than producing a report without a game.
            return ReportGameNavigationDestination(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReportGameNavigationDestination?> {
            return arrayOfNulls(size)
        }
    }
}
