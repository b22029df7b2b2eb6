/*
 * Adapts the shared RemoteMessageState provider to a Provider of PushNotificationHandler. The
 * class keeps no state and cannot be built.
 */
package messaging;

import javax.inject.Provider;

import remote.messages.di.RemoteMessageState;
import remote.messages.di.RemoteMessageStateFactory;

/**
 * The graph's name for the push-notification state's factory (RemoteMessageStateFactory).
 */
public final class PushNotificationHandler_Factory {
  private PushNotificationHandler_Factory() {
  }

  public static Provider<PushNotificationHandler> create() {
    Provider<RemoteMessageState> states = RemoteMessageStateFactory.getInstance();
    // Each get() on the returned provider calls states.get() again.
    return states::get;
  }
}
