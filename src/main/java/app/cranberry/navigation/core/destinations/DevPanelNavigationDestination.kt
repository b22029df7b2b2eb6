package app.cranberry.navigation.core.destinations

import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

/**
 * The developer panel.
 */
@Parcelize
data object DevPanelNavigationDestination : NavigationDestination {
    override val activityClassName
        get() = "app.cranberry.dev_panel.DevPanelActivity"
}
