package messaging;

import dagger.internal.Factory;

/**
 * Stateless factory shared as one instance; every get() returns a new PushNotificationHandler.
 */
public final class PushNotificationHandler_Factory implements Factory<PushNotificationHandler> {
  private static final PushNotificationHandler_Factory INSTANCE = new PushNotificationHandler_Factory();

  @Override
  public PushNotificationHandler get() {
    return newInstance();
  }

  public static PushNotificationHandler_Factory create() {
    return INSTANCE;
  }

  public static PushNotificationHandler newInstance() {
    return new PushNotificationHandler();
  }
}
