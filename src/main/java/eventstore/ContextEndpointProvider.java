/*
 * Provides the context-dependent endpoint string to Dagger: get() resolves the Context provider on
 * each call and passes the result to EventStoreDefaults.contextEndpoint().
 */
package eventstore;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextEndpointProvider implements Factory<String> {
    private final Provider<Context> context;

    public ContextEndpointProvider(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public String get() {
        return provideEndpoint(context.get());
    }

    public static ContextEndpointProvider create(Provider<Context> context) {
        return new ContextEndpointProvider(context);
    }

    public static String provideEndpoint(Context context) {
        // checkNotNullFromProvides rejects a null endpoint by throwing a NullPointerException, so
        // null is never injected.
        return Preconditions.checkNotNullFromProvides(EventStoreDefaults.contextEndpoint(context));
    }
}
