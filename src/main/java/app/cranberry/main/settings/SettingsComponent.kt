package app.cranberry.main.settings

import app.cranberry.core.activity.ActivityModule

/**
 * Injection component for one SettingsActivity, built from its ActivityModule.
 */
interface SettingsComponent {

    fun inject(activity: SettingsActivity)

    interface Factory {
        // One component per SettingsActivity, built from that activity's own ActivityModule.
        fun create(activityModule: ActivityModule): SettingsComponent
    }
}

/**
 * Held in session scope; gives SettingsActivity its component factory.
 */
interface SettingsComponentProvider {

    fun settingsComponentFactory(): SettingsComponent.Factory
}
