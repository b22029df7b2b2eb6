package navigation

import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.deeplink.DeepLinkParser
import app.cranberry.deeplink.DeepLinkParserProvider
import di.store.DefaultStore

/**
 * The part of the application graph that navigation and deep links reach through ComponentAccessor.
 */
object TestAppGraph : NavigationControllerProvider, DeepLinkParserProvider {

    /**
     * This is built once for the object, so every test shares the same controller and parser.
     */
    private val controller = NavigationControllerFactory.createController(NavigationInterceptors(DefaultStore()))

    private val parser = DeepLinkParser()

    override fun getNavigationController() = controller

    override fun getDeepLinkParser() = parser

    fun install() {
        // Installing again only puts back the same object.
        ComponentAccessor.fromSingleton = this
    }
}
