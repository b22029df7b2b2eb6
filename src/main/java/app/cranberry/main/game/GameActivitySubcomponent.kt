/*
 * Injection contract: Factory.create builds it from an ActivityModule, then inject fills a
 * GameActivity.
 */
package app.cranberry.main.game

import app.cranberry.core.activity.ActivityModule

interface GameActivitySubcomponent {

    fun inject(activity: GameActivity)

    interface Factory {
        fun create(activityModule: ActivityModule): GameActivitySubcomponent
    }
}
