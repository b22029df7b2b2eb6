package app.cranberry.navigation.core.destinations

import android.os.Parcelable
import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

/**
 * The sheet that confirms leaving the account: logging out, or deleting the account.
 */
@Parcelize
data class ConfirmationBottomSheetNavigationDestination(val mode: Mode) : NavigationDestination {
    override val activityClassName
        get() = "app.cranberry.main.confirmation_bottomsheet.ConfirmationBottomSheetContainerActivity"

    /**
     * Mode is Parcelable itself so it can travel inside the parcelized destination; neither case
     * carries data.
     */
    sealed interface Mode : Parcelable {
        @Parcelize
        data object Logout : Mode

        @Parcelize
        data object DeleteAccount : Mode
    }
}
