package app.cranberry.navigation.core.destinations

import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

/**
 * The email verification screen, with the code from the mailed link.
 */
@Parcelize
data class EmailVerifyNavigationDestination(val code: String) : NavigationDestination {
    /**
     * The code is passed to the activity as given; this destination does not check it.
     */
    override val activityClassName
        get() = "app.cranberry.main.email_verify.EmailVerifyActivity"
}
