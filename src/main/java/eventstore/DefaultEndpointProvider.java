package eventstore;

public final class DefaultEndpointProvider implements rd.b_2<String> {
    @Override
    public String get() {
        return provideEndpoint();
    }

    public static DefaultEndpointProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideEndpoint() {
        // The default endpoint passes through rd.d_2.d, and get() repeats this on every call.
        return rd.d_2.d(EventStoreDefaults.defaultEndpoint());
    }

    private static final class InstanceHolder {
        private static final DefaultEndpointProvider INSTANCE = new DefaultEndpointProvider();
    }
}
