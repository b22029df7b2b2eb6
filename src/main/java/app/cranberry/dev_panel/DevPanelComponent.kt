package app.cranberry.dev_panel

import app.cranberry.core.activity.ActivityModule

/**
 * The graph's name for the dev panel's activity component (DevPanelActivityComponent).
 */
interface DevPanelComponent : DevPanelActivityComponent {

    interface Factory : DevPanelActivityComponent.Factory {
        /**
         * Narrows the return type so callers get a DevPanelComponent rather than the parent type.
         */
        override fun create(activityModule: ActivityModule): DevPanelComponent
    }
}
