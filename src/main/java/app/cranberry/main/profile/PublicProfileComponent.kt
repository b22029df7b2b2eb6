package app.cranberry.main.profile

import app.cranberry.core.activity.ActivityModule

/**
 * The graph's component for one PublicProfileActivity, built from its ActivityModule.
 */
interface PublicProfileComponent : ProfileComponent {

    interface Factory {
        /**
         * A new component for each activity, from that activity's module.
         */
        fun create(activityModule: ActivityModule): PublicProfileComponent
    }
}
