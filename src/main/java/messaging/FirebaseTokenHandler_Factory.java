/*
 * Needs no providers. create() returns a fresh factory on each call rather than keeping one shared
 * instance, and get() simply delegates to newInstance().
 */
package messaging;

import dagger.internal.Factory;

/**
 * Builds a new FirebaseTokenHandler on every get().
 */
public final class FirebaseTokenHandler_Factory implements Factory<FirebaseTokenHandler> {
  public FirebaseTokenHandler_Factory() {
  }

  @Override
  public FirebaseTokenHandler get() {
    return newInstance();
  }

  public static FirebaseTokenHandler_Factory create() {
    return new FirebaseTokenHandler_Factory();
  }

  public static FirebaseTokenHandler newInstance() {
    return new FirebaseTokenHandler();
  }
}
