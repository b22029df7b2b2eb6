/*
 * Narrows the subcomponent's factory so that create returns a LeaderboardComponent, and declares a
 * provider that hands out that factory.
 */
package app.cranberry.main.leaderboard

import app.cranberry.core.activity.ActivityModule

/**
 * Injection component for one LeaderboardActivity (the graph's LeaderboardComponentImpl).
 */
interface LeaderboardComponent : LeaderboardActivitySubcomponent {

    interface Factory : LeaderboardActivitySubcomponent.LeaderboardActivitySubcomponentFactory {
        /**
         * Only the return type is narrowed; callers still pass an ActivityModule.
         */
        override fun create(activityModule: ActivityModule): LeaderboardComponent
    }
}

interface LeaderboardComponentProvider {
    fun leaderboardComponentFactory(): LeaderboardComponent.Factory
}
