package common;

import dagger.internal.Factory;

/**
 * Builds the session crouton component that the remote-messages delegate shows through.
 */
public final class SessionCroutonHost_Factory implements Factory<SessionCroutonHost> {
  public SessionCroutonHost_Factory() {
  }

  @Override
  public SessionCroutonHost get() {
    return newInstance();
  }

  public static SessionCroutonHost_Factory create() {
    return new SessionCroutonHost_Factory();
  }

  /**
   * Returns a new component on each call. Any sharing comes only from the graph's scope.
   */
  public static SessionCroutonHost newInstance() {
    return new SessionCroutonHost();
  }
}
