/*
 * Dagger factory for RemoteMessageHandler with no dependencies: getInstance returns the single
 * factory kept in a lazily initialized holder class, while get and newHandler construct a new
 * RemoteMessageHandler on every call.
 */
package remote.messages.di;

import dagger.internal.Factory;

public final class RemoteMessageHandlerFactory implements Factory<RemoteMessageHandler> {
    public static RemoteMessageHandlerFactory getInstance() {
        return RemoteMessageHandlerHolder.getInstance();
    }

    public static RemoteMessageHandler newHandler() {
        return new RemoteMessageHandler();
    }

    @Override
    public RemoteMessageHandler get() {
        return newHandler();
    }

    private static final class RemoteMessageHandlerHolder {
        static RemoteMessageHandlerFactory getInstance() {
            return INSTANCE;
        }

        private static final RemoteMessageHandlerFactory INSTANCE = new RemoteMessageHandlerFactory();
    }
}
