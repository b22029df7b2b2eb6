package app.cranberry.navigation.core.destinations

import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

/**
 * Value type for the forgot-password sheet, prefilled with the email typed so far (null when none).
 */
@Parcelize
data class ForgotPasswordNavigationDestination(val partialEmail: String?) : NavigationDestination {
    /** The activity that hosts the sheet (ForgotPasswordFragment), as the other sheets are hosted. */
    override val activityClassName
        get() = "app.cranberry.forgot_password.ForgotPasswordContainerActivity"
}
