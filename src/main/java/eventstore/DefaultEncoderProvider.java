/*
 * Exposes the JSON DataEncoder from EventStoreDefaults as a Dagger Factory with no dependencies,
 * and a single factory object serves every caller.
 */
package eventstore;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.firebase.encoders.DataEncoder;

public final class DefaultEncoderProvider implements Factory<DataEncoder> {
    @Override
    public DataEncoder get() {
        // Not cached: every get() asks EventStoreDefaults for the JSON encoder again through
        // Preconditions.checkNotNullFromProvides.
        return provideJsonEncoder();
    }

    public static DefaultEncoderProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static DataEncoder provideJsonEncoder() {
        return Preconditions.checkNotNullFromProvides(EventStoreDefaults.jsonEncoder());
    }

    /**
     * The JVM initializes this holder class, and so creates INSTANCE, only when create() first
     * touches it, which gives one factory per class loader.
     */
    private static final class InstanceHolder {
        private static final DefaultEncoderProvider INSTANCE = new DefaultEncoderProvider();
    }
}
