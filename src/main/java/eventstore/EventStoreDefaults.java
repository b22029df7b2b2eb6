package eventstore;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

/**
 * What the event store's providers hand out: the names the datatransport runtime gives its store,
 * and a JSON encoder for events.
 */
final class EventStoreDefaults {
    /**
     * Static helpers only; never instantiated.
     */
    private EventStoreDefaults() {
    }

    /**
     * The package name the datatransport store takes from [context].
     */
    static String contextEndpoint(Context context) {
        return EventStoreModule_PackageNameFactory.packageName(context);
    }

    /**
     * The datatransport store's database name.
     */
    static String defaultEndpoint() {
        return EventStoreModule_DbNameFactory.dbName();
    }

    /**
     * A new encoder on every call, with the JSON builder's default settings.
     */
    static DataEncoder jsonEncoder() {
        return new JsonDataEncoderBuilder().build();
    }
}
