package app.cranberry.quizapp

import app.cranberry.core.activity.ActivityModule

/**
 * Injection component for one StartActivity, built from its ActivityModule.
 */
interface StartComponent {

    fun inject(activity: StartActivity)

    /**
     * Takes the activity's own module, so one component is built per StartActivity instance.
     */
    interface Factory {
        fun create(activityModule: ActivityModule): StartComponent
    }
}

/**
 * Held in session scope; gives StartActivity its component factory.
 */
interface StartComponentProvider {

    fun startComponentFactory(): StartComponent.Factory
}
