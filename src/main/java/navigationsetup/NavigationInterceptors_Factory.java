/*
 * Wraps a DefaultStore provider so the graph can build NavigationInterceptors. The constructor is
 * private, so create() is the only way to get this factory.
 */
package navigationsetup;

import dagger.internal.Factory;
import di.store.DefaultStore;
import javax.inject.Provider;
import navigation.NavigationInterceptors;

/**
 * Builds a new NavigationInterceptors over a new store on every get().
 */
public final class NavigationInterceptors_Factory implements Factory<NavigationInterceptors> {

    private final Provider<DefaultStore> storeProvider;

    private NavigationInterceptors_Factory(Provider<DefaultStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static NavigationInterceptors_Factory create(Provider<DefaultStore> storeProvider) {
        return new NavigationInterceptors_Factory(storeProvider);
    }

    @Override
    public NavigationInterceptors get() {
        // The store is read on each call, so each NavigationInterceptors uses whichever store that
        // provider returns.
        return new NavigationInterceptors(storeProvider.get());
    }
}
