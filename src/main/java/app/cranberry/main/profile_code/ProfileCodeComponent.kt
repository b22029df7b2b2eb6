package app.cranberry.main.profile_code

import app.cranberry.core.activity.ActivityModule

/**
 * Injection component for one ProfileCodeActivity, built from its ActivityModule.
 */
interface ProfileCodeComponent {

    fun inject(activity: ProfileCodeActivity)

    interface Factory {
        // One component per activity, built from that activity's module.
        fun create(activityModule: ActivityModule): ProfileCodeComponent
    }
}

/**
 * Held in session scope; gives ProfileCodeActivity its component factory.
 */
interface ProfileCodeComponentProvider {

    fun profileCodeComponentFactory(): ProfileCodeComponent.Factory
}
