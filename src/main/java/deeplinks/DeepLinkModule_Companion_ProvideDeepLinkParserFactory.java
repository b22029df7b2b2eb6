/*
 * Supplies DeepLinkParser from DeepLinkModule.provideDeepLinkParser through a single stateless
 * factory; create() always returns the same instance.
 */
package deeplinks;

import app.cranberry.deeplink.DeepLinkModule;
import app.cranberry.deeplink.DeepLinkParser;
import dagger.internal.Factory;

/**
 * Stateless factory; every get() asks DeepLinkModule for a new parser.
 */
public final class DeepLinkModule_Companion_ProvideDeepLinkParserFactory implements Factory<DeepLinkParser> {

    private static final DeepLinkModule_Companion_ProvideDeepLinkParserFactory INSTANCE =
            new DeepLinkModule_Companion_ProvideDeepLinkParserFactory();

    public static DeepLinkModule_Companion_ProvideDeepLinkParserFactory create() {
        return INSTANCE;
    }

    @Override
    public DeepLinkParser get() {
        // Whether the parser is new or shared is decided inside DeepLinkModule; this call adds no
        // caching of its own.
        return DeepLinkModule.provideDeepLinkParser();
    }
}
