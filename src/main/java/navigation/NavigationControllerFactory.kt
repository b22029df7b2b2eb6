package navigation

import app.cranberry.navigation.core.NavigationController
import dagger.internal.Factory as b_2
import javax.inject.Provider as a_2

/**
 * Builds a new NavigationController on every get, pulling the interceptors lazily from the
 * provider at that moment.
 */
class NavigationControllerFactory(
    private val interceptors: a_2<NavigationInterceptors>,
) : b_2<NavigationController> {

    override fun get(): NavigationController = createController(interceptors.get())

    companion object {

        @JvmStatic
        fun create(interceptors: a_2<NavigationInterceptors>) = NavigationControllerFactory(interceptors)

        @JvmStatic
        fun createController(interceptors: NavigationInterceptors) = NavigationController(interceptors)
    }
}
