package app.cranberry.main.edit_profile

import app.cranberry.core.activity.ActivityModule

/**
 * Injection component for one EditProfileActivity, built from its ActivityModule.
 */
interface EditProfileComponent {

    fun inject(activity: EditProfileActivity)

    interface Factory {
        // One component for each activity instance; the ActivityModule carries that activity.
        fun create(activityModule: ActivityModule): EditProfileComponent
    }
}

/**
 * Held in session scope; gives EditProfileActivity its component factory.
 */
interface EditProfileComponentProvider {

    fun editProfileComponentFactory(): EditProfileComponent.Factory
}
