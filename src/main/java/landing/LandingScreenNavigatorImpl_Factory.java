/*
 * Supplies LandingScreenNavigatorImpl to the dependency graph. create stores the provider of the
 * current-activity provider. Each get reads it once and constructs a fresh navigator, so nothing
 * is kept between calls.
 */
package landing;

import app.cranberry.core.navigation.CurrentActivityProvider;
import app.cranberry.navigation.landing_redirection.LandingScreenNavigatorImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LandingScreenNavigatorImpl on every get() around the current-activity provider.
 */
public final class LandingScreenNavigatorImpl_Factory implements Factory<LandingScreenNavigatorImpl> {

    private final Provider<CurrentActivityProvider> currentActivityProvider;

    /**
     * Private, so create is the only way to build this factory.
     */
    private LandingScreenNavigatorImpl_Factory(Provider<CurrentActivityProvider> currentActivityProvider) {
        this.currentActivityProvider = currentActivityProvider;
    }

    public static LandingScreenNavigatorImpl_Factory create(Provider<CurrentActivityProvider> currentActivityProvider) {
        return new LandingScreenNavigatorImpl_Factory(currentActivityProvider);
    }

    @Override
    public LandingScreenNavigatorImpl get() {
        return new LandingScreenNavigatorImpl(currentActivityProvider.get());
    }
}
