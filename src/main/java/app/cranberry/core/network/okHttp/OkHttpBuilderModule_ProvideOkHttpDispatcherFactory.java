/*
 * Supplies an OkHttp Dispatcher from OkHttpBuilderModule.INSTANCE.provideOkHttpDispatcher. The
 * factory needs no dependencies, so one shared factory object, held in a nested holder class, is
 * enough for every caller.
 */
package app.cranberry.core.network.okHttp;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.Dispatcher;

public final class OkHttpBuilderModule_ProvideOkHttpDispatcherFactory implements Factory<Dispatcher> {
    public static OkHttpBuilderModule_ProvideOkHttpDispatcherFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Dispatcher provideOkHttpDispatcher() {
        // checkNotNull turns a null dispatcher from the module into a NullPointerException instead
        // of passing it on.
        return Preconditions.checkNotNull(OkHttpBuilderModule.INSTANCE.provideOkHttpDispatcher());
    }

    @Override
    public Dispatcher get() {
        return provideOkHttpDispatcher();
    }

    /**
     * The JVM initializes this holder only on the first getInstance call, so INSTANCE is created
     * once and published to all threads without explicit locking.
     */
    private static final class InstanceHolder {
        private static final OkHttpBuilderModule_ProvideOkHttpDispatcherFactory INSTANCE = new OkHttpBuilderModule_ProvideOkHttpDispatcherFactory();

        static OkHttpBuilderModule_ProvideOkHttpDispatcherFactory getInstance() {
            return INSTANCE;
        }
    }
}
