package app.cranberry.main.medal

import app.cranberry.core.activity.ActivityModule

/**
 * Injection component for one MedalActivity, built from its ActivityModule.
 */
interface MedalComponent {

    fun inject(activity: MedalActivity)

    interface Factory {
        // Each activity gets its own component, built from its own ActivityModule.
        fun create(activityModule: ActivityModule): MedalComponent
    }
}

/**
 * Held in session scope; gives MedalActivity its component factory.
 */
interface MedalComponentProvider {

    fun medalComponentFactory(): MedalComponent.Factory
}
