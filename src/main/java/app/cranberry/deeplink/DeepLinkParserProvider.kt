package app.cranberry.deeplink

/**
 * Exposes the app-wide DeepLinkParser so the deep-link helpers can reach it through the singleton
 * component.
 */
interface DeepLinkParserProvider {

    /**
     * Implementations return the component's binding; this interface keeps no state of its own.
     */
    fun getDeepLinkParser(): DeepLinkParser
}
