/*
 * Supplies UserSessionObserver instances to the dependency graph; get() and newInstance() each
 * construct a fresh one, so nothing is cached or shared between calls.
 */
package application;

import dagger.internal.Factory;

/**
 * Builds a new UserSessionObserver on every get().
 */
public final class UserSessionObserver_Factory implements Factory<UserSessionObserver> {
  public UserSessionObserver_Factory() {
  }

  @Override
  public UserSessionObserver get() {
    return newInstance();
  }

  public static UserSessionObserver_Factory create() {
    return new UserSessionObserver_Factory();
  }

  public static UserSessionObserver newInstance() {
    return new UserSessionObserver();
  }
}
