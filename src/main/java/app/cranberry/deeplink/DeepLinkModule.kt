/*
 * Exposes a static function that returns a new DeepLinkParser on each call.
 */
package app.cranberry.deeplink

/**
 * Provides the graph's DeepLinkParser.
 */
abstract class DeepLinkModule {

    companion object {
        @JvmStatic
        fun provideDeepLinkParser(): DeepLinkParser = DeepLinkParser()
    }
}
