/*
 * Dagger factory for RemoteMessageState without dependencies: getInstance returns one shared
 * factory from a holder class initialized on first use, and get and newState each construct a new
 * RemoteMessageState.
 */
package remote.messages.di;

import dagger.internal.Factory;

public final class RemoteMessageStateFactory implements Factory<RemoteMessageState> {
    public static RemoteMessageStateFactory getInstance() {
        return RemoteMessageStateHolder.getInstance();
    }

    public static RemoteMessageState newState() {
        return new RemoteMessageState();
    }

    @Override
    public RemoteMessageState get() {
        return newState();
    }

    private static final class RemoteMessageStateHolder {
        static RemoteMessageStateFactory getInstance() {
            return INSTANCE;
        }

        private static final RemoteMessageStateFactory INSTANCE = new RemoteMessageStateFactory();
    }
}
