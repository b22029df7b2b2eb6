package app.cranberry.main.game

import app.cranberry.core.activity.ActivityModule

/**
 * Injection component for one GameActivity (the graph's GameComponentImpl): a
 * GameActivitySubcomponent whose factory the session graph hands out.
 */
interface GameComponent : GameActivitySubcomponent {

    /**
     * Narrows create's return type, so the session graph's factory yields a GameComponent.
     */
    interface Factory : GameActivitySubcomponent.Factory {
        override fun create(activityModule: ActivityModule): GameComponent
    }
}
