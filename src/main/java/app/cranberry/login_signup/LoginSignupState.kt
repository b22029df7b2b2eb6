/*
 * Names each screen of the login and signup flow as one closed set of cases, each carrying the
 * view entity its screen draws. The flow's root screen switches over exactly these seven cases, so
 * a new case needs its own branch there.
 */
package app.cranberry.login_signup

import viewentity.AgeViewEntity
import viewentity.FullNameViewEntity
import viewentity.LocationViewEntity
import viewentity.LoginRegisterViewEntity
import viewentity.NotificationsViewEntity
import viewentity.SplashViewEntity
import viewentity.UsernameViewEntity

/** The screen the login and signup flow shows, with what it shows. */
sealed interface LoginSignupState {
    data class Splash(val viewEntity: SplashViewEntity) : LoginSignupState

    data class LoginRegister(val viewEntity: LoginRegisterViewEntity) : LoginSignupState

    data class FullName(val viewEntity: FullNameViewEntity) : LoginSignupState

    data class Username(val viewEntity: UsernameViewEntity) : LoginSignupState

    /**
     * The birth-year step carries an age view entity, because its screen asks for an age rather
     * than a year.
     */
    data class BirthYear(val viewEntity: AgeViewEntity) : LoginSignupState

    data class Location(val viewEntity: LocationViewEntity) : LoginSignupState

    data class Notifications(val viewEntity: NotificationsViewEntity) : LoginSignupState
}
