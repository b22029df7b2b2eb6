package messaging;

import app.cranberry.remote_messages.CustomFirebaseMessagingService;

/**
 * Hands the messaging service the holder of the session's remote-messages repository.
 */
public final class CustomFirebaseMessagingService_MembersInjector {
  private CustomFirebaseMessagingService_MembersInjector() {
  }

  public static void injectFirebaseTokenHandler(CustomFirebaseMessagingService instance,
      FirebaseTokenHandler firebaseTokenHandler) {
    // This writes the field directly, so the service's field must stay accessible from this
    // package.
    instance.singletonRemoteMessagesProvider = firebaseTokenHandler;
  }
}
