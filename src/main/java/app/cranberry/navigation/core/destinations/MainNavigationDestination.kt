/*
 * Describes a navigation target for the main activity, with an optional selected tab and an
 * optional destination to continue to, and carries both through a Parcel. writeToParcel writes the
 * tab first and the next destination second. The nested creator reads them back in that same order
 * using this class's class loader, so the two sides must change together. CREATOR is a static
 * field through @JvmField.
 */
package app.cranberry.navigation.core.destinations

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

data class MainNavigationDestination(
    val tab: Tab? = Tab.Home,
    val nextDestination: NavigationDestination? = null,
) : NavigationDestination {

    override val activityClassName: String = "app.cranberry.main.MainActivity"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(tab, flags)
        parcel.writeParcelable(nextDestination, flags)
    }

    /**
     * Each tab is a parcelized singleton object, so writeParcelable and readParcelable carry it
     * directly. A null tab is written and read back as null.
     */
    sealed interface Tab : Parcelable {
        @Parcelize
        object Home : Tab

        @Parcelize
        object Social : Tab

        @Parcelize
        object Profile : Tab
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainNavigationDestination> = MainNavigationDestinationCreator()
    }

    class MainNavigationDestinationCreator : Parcelable.Creator<MainNavigationDestination> {
        override fun createFromParcel(parcel: Parcel): MainNavigationDestination {
            return MainNavigationDestination(
                parcel.readParcelable<Tab>(MainNavigationDestination::class.java.classLoader),
                parcel.readParcelable<NavigationDestination>(MainNavigationDestination::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<MainNavigationDestination?> {
            return arrayOfNulls(size)
        }
    }
}
