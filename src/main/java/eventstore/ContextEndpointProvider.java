package eventstore;

import android.content.Context;

import javax.inject.Provider;

public final class ContextEndpointProvider implements rd.b_2<String> {
    private final Provider<Context> context;

    public ContextEndpointProvider(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public String get() {
        // Context is fetched from its provider on each call, so the endpoint is derived again
        // every time and never cached.
        return provideEndpoint(context.get());
    }

    public static ContextEndpointProvider create(Provider<Context> context) {
        return new ContextEndpointProvider(context);
    }

    public static String provideEndpoint(Context context) {
        return rd.d_2.d(EventStoreDefaults.contextEndpoint(context));
    }
}
