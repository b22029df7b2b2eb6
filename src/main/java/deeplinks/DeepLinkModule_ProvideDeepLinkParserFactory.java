/*
 * Forwards the graph's DeepLinkParser binding to another provider. create() wraps that provider,
 * and get() returns whatever it yields, adding no caching or checks.
 */
package deeplinks;

import app.cranberry.deeplink.DeepLinkParser;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds the graph's DeepLinkParser to the one the module's companion provides.
 */
public final class DeepLinkModule_ProvideDeepLinkParserFactory implements Factory<DeepLinkParser> {

    private final Provider<DeepLinkParser> parserProvider;

    /**
     * The private constructor means instances come only through create().
     */
    private DeepLinkModule_ProvideDeepLinkParserFactory(Provider<DeepLinkParser> parserProvider) {
        this.parserProvider = parserProvider;
    }

    public static DeepLinkModule_ProvideDeepLinkParserFactory create(Provider<DeepLinkParser> parserProvider) {
        return new DeepLinkModule_ProvideDeepLinkParserFactory(parserProvider);
    }

    @Override
    public DeepLinkParser get() {
        return parserProvider.get();
    }
}
