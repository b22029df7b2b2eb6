package navigationsetup;

import di.store.DefaultStoreFactory;

/**
 * The graph's name for the navigation store factory, which the tree holds as DefaultStoreFactory.
 */
public final class NavigationModule_ProvideNavigationStoreFactory {

    /**
     * This delegates to DefaultStoreFactory.getInstance() and builds nothing itself.
     */
    public static DefaultStoreFactory create() {
        return DefaultStoreFactory.getInstance();
    }
}
