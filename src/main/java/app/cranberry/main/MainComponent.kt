package app.cranberry.main

import app.cranberry.core.activity.ActivityModule

/**
 * Injection component for one MainActivity (the graph's MainComponentImpl): a MainActivityComponent
 * whose factory the session graph hands out.
 */
interface MainComponent : MainActivityComponent {

    interface Factory : MainActivityComponent.Factory {
        /**
         * Narrows the return type so the session graph's callers get a MainComponent, not only a
         * MainActivityComponent.
         */
        override fun create(activityModule: ActivityModule): MainComponent
    }
}
