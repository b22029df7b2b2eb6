/*
 * Exposes EventStoreDefaults.defaultEndpoint() as a Dagger Factory of String that has no
 * dependencies and is handed out as one shared instance.
 */
package eventstore;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class DefaultEndpointProvider implements Factory<String> {
    @Override
    public String get() {
        return provideEndpoint();
    }

    public static DefaultEndpointProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideEndpoint() {
        // The default endpoint passes through checkNotNullFromProvides, and get() repeats this on every call.
        return Preconditions.checkNotNullFromProvides(EventStoreDefaults.defaultEndpoint());
    }

    /**
     * Class initialization builds INSTANCE the first time create() reads it, so every create()
     * call returns the same object.
     */
    private static final class InstanceHolder {
        private static final DefaultEndpointProvider INSTANCE = new DefaultEndpointProvider();
    }
}
