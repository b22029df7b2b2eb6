/*
 * Exposes a NavigationController; the launcher functions fetch it from the singleton component.
 */
package navigation

import app.cranberry.navigation.core.NavigationController

interface NavigationControllerProvider {

    fun getNavigationController(): NavigationController
}
