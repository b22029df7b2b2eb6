package app.cranberry.main.reset_password

import app.cranberry.core.activity.ActivityModule

/**
 * Injection component for one ResetPasswordActivity, built from its ActivityModule.
 */
interface ResetPasswordComponent {

    fun inject(activity: ResetPasswordActivity)

    interface Factory {
        fun create(activityModule: ActivityModule): ResetPasswordComponent
    }
}

/**
 * Held in session scope; gives ResetPasswordActivity its component factory.
 */
interface ResetPasswordComponentProvider {

    fun resetPasswordComponentFactory(): ResetPasswordComponent.Factory
}
