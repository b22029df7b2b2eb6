/*
 * Member injector that writes the given handler into the service's singletonRemoteMessagesProvider
 * field.
 */
package remote.messages.di;

import app.cranberry.remote_messages.CustomFirebaseMessagingService;

public final class RemoteMessagingServiceInjector {
    public static void injectHandler(CustomFirebaseMessagingService instance, RemoteMessageHandler handler) {
        instance.singletonRemoteMessagesProvider = handler;
    }
}
