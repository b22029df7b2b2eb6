/*
 * Injection contract for LoginSignupActivity, with a Factory that builds the component from an
 * ActivityModule.
 */
package app.cranberry.login_signup

import app.cranberry.core.activity.ActivityModule

interface LoginSignupActivityComponent {
    fun inject(loginSignupActivity: LoginSignupActivity)

    interface Factory {
        fun create(
            activityModule: ActivityModule
        ): LoginSignupActivityComponent
    }
}
