/*
 * Parcelable destination carrying one review flag, false unless set, to the reviews bottom-sheet
 * container activity named by its class string.
 */
package app.cranberry.navigation.core.destinations

import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

/**
 * Value type that specifies in-app review behavior.
 */
@Parcelize
data class InAppReviewNavigationDestination(val forceInAppPlayStore: Boolean = false) : NavigationDestination {
    override val activityClassName
        get() = "app.cranberry.reviews.bottomsheet.ReviewsBottomSheetContainerActivity"
}
