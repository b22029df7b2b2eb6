package navigation

import app.cranberry.navigation.core.NavigationDestination
import di.store.DefaultStore

/**
 * Runs the interceptors kept in the navigation store over a destination before it is launched.
 */
class NavigationInterceptors(private val store: DefaultStore) {

    /**
     * Each interceptor may swap the destination for another; they run in the order they were added.
     */
    fun intercept(destination: NavigationDestination): NavigationDestination =
        store.interceptors.fold(destination) { current, interceptor -> interceptor(current) }
}
