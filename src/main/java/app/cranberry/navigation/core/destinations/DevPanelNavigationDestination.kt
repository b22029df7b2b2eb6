package app.cranberry.navigation.core.destinations

import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

/**
 * The developer panel; it carries no data.
 */
@Parcelize
object DevPanelNavigationDestination : NavigationDestination {
    /**
     * Named by string, so renaming the activity means changing this text too.
     */
    override val activityClassName
        get() = "app.cranberry.dev_panel.DevPanelActivity"
}
