/*
 * Declares a component that injects DevPanelActivity, and a factory that builds it from an
 * ActivityModule.
 */
package app.cranberry.dev_panel

import app.cranberry.core.activity.ActivityModule

interface DevPanelActivityComponent {
    fun inject(devPanelActivity: DevPanelActivity)

    interface Factory {
        fun create(
            activityModule: ActivityModule,
        ): DevPanelActivityComponent
    }
}
