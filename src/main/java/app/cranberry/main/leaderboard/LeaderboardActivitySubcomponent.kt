/*
 * Dagger subcomponent that injects a LeaderboardActivity, built by a factory that binds the given
 * ActivityModule instance into its graph.
 */
package app.cranberry.main.leaderboard

import app.cranberry.core.activity.ActivityModule

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface LeaderboardActivitySubcomponent {
    fun inject(activity: LeaderboardActivity)

    @Subcomponent.Factory
    interface LeaderboardActivitySubcomponentFactory {
        fun create(@BindsInstance activityModule: ActivityModule): LeaderboardActivitySubcomponent
    }
}
