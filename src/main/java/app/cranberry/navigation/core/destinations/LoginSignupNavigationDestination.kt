/*
 * Parcelable destination choosing the first screen of the login/signup activity.
 */
package app.cranberry.navigation.core.destinations

import android.os.Parcelable
import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

/**
 * Value type that specifies the initial screen in the login/signup flow.
 */
@Parcelize
data class LoginSignupNavigationDestination(val screen: Screen) : NavigationDestination {
    override val activityClassName
        get() = "app.cranberry.login_signup.LoginSignupActivity"

    /**
     * Sealed, so a when over Screen must cover all five cases without an else branch.
     */
    sealed interface Screen : Parcelable {
        @Parcelize
        object Splash : Screen

        @Parcelize
        object Login : Screen

        @Parcelize
        object Register : Screen

        @Parcelize
        object Notifications : Screen

        /**
         * Only Onboarding carries data: a list of step strings, which may be empty.
         */
        @Parcelize
        data class Onboarding(val dynamicOnboardingSteps: List<String>) : Screen
    }
}
