package di.store

import app.cranberry.navigation.core.NavigationDestination

/**
 * The navigation store: the interceptors a NavigationController applies, in order.
 */
class DefaultStore {

    /**
     * A plain mutable list: entries keep insertion order, and nothing guards concurrent changes.
     */
    val interceptors = mutableListOf<(NavigationDestination) -> NavigationDestination>()
}
