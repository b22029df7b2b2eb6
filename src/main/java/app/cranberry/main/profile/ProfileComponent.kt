/*
 * Injection graph for PublicProfileActivity, built from an ActivityModule; inject fills the
 * activity's @Inject fields.
 */
package app.cranberry.main.profile

import app.cranberry.core.activity.ActivityModule

interface ProfileComponent {
    fun inject(startActivity: PublicProfileActivity)

    interface Builder {
        fun build(activityModule: ActivityModule): ProfileComponent
    }
}
