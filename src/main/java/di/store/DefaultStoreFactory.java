/*
 * Dagger factory for DefaultStore with no inputs: getInstance hands out one shared factory held in
 * a nested holder class, created when that class first initializes, while get and newStore build a
 * new DefaultStore per call.
 */
package di.store;

import dagger.internal.Factory;

public final class DefaultStoreFactory implements Factory<DefaultStore> {
    public static DefaultStoreFactory getInstance() {
        return DefaultStoreHolder.getInstance();
    }

    public static DefaultStore newStore() {
        return new DefaultStore();
    }

    @Override
    public DefaultStore get() {
        return newStore();
    }

    private static final class DefaultStoreHolder {
        static DefaultStoreFactory getInstance() {
            return INSTANCE;
        }

        private static final DefaultStoreFactory INSTANCE = new DefaultStoreFactory();
    }
}
