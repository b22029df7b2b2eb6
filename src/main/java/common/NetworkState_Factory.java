package common;

import dagger.internal.Factory;

/**
 * Builds the session crouton component that the remote-messages delegate shows through.
 */
public final class NetworkState_Factory implements Factory<NetworkState> {
  public NetworkState_Factory() {
  }

  @Override
  public NetworkState get() {
    return newInstance();
  }

  public static NetworkState_Factory create() {
    return new NetworkState_Factory();
  }

  public static NetworkState newInstance() {
    return new NetworkState();
  }
}
