package app.cranberry.main.email_verify

import app.cranberry.core.activity.ActivityModule

/**
 * Injection component for one EmailVerifyActivity, built from its ActivityModule.
 */
interface EmailVerifyComponent {

    fun inject(activity: EmailVerifyActivity)

    /**
     * One factory call gives each activity instance its own component.
     */
    interface Factory {
        fun create(activityModule: ActivityModule): EmailVerifyComponent
    }
}

/**
 * Held in session scope; gives EmailVerifyActivity its component factory.
 */
interface EmailVerifyComponentProvider {

    fun emailVerifyComponentFactory(): EmailVerifyComponent.Factory
}
