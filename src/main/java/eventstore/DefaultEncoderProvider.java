package eventstore;

public final class DefaultEncoderProvider implements rd.b_2<EventEncoder> {
    @Override
    public EventEncoder get() {
        // Not cached: every get() asks EventStoreDefaults for the JSON encoder again through
        // rd.d_2.d.
        return provideJsonEncoder();
    }

    public static DefaultEncoderProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static EventEncoder provideJsonEncoder() {
        return rd.d_2.d(EventStoreDefaults.jsonEncoder());
    }

    private static final class InstanceHolder {
        private static final DefaultEncoderProvider INSTANCE = new DefaultEncoderProvider();
    }
}
