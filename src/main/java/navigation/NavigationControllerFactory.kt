/*
 * Dagger-style factory that turns a Provider of NavigationInterceptors into a
 * NavigationController; get() resolves the provider and constructs a fresh controller on every
 * call.
 */
package navigation

import app.cranberry.navigation.core.NavigationController
import dagger.internal.Factory
import javax.inject.Provider

class NavigationControllerFactory(
    private val interceptors: Provider<NavigationInterceptors>,
) : Factory<NavigationController> {

    override fun get(): NavigationController = createController(interceptors.get())

    companion object {

        @JvmStatic
        fun create(interceptors: Provider<NavigationInterceptors>) = NavigationControllerFactory(interceptors)

        @JvmStatic
        fun createController(interceptors: NavigationInterceptors) = NavigationController(interceptors)
    }
}
