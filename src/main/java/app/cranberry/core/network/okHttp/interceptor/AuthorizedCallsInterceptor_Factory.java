/*
 * Builds an AuthorizedCallsInterceptor from a SessionManager. The constructor and create store the
 * provider. get() resolves it and passes the value to newInstance, which calls the interceptor's
 * constructor.
 */
package app.cranberry.core.network.okHttp.interceptor;

import app.cranberry.core.network.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizedCallsInterceptor_Factory implements Factory<AuthorizedCallsInterceptor> {
  private final Provider<SessionManager> sessionManagerProvider;

  public AuthorizedCallsInterceptor_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AuthorizedCallsInterceptor_Factory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new AuthorizedCallsInterceptor_Factory(sessionManagerProvider);
  }

  public static AuthorizedCallsInterceptor newInstance(SessionManager sessionManager) {
    // No null check is made on sessionManager here. Whatever value the provider yields goes
    // directly to the constructor.
    return new AuthorizedCallsInterceptor(sessionManager);
  }

  @Override
  public AuthorizedCallsInterceptor get() {
    // Each get() resolves the SessionManager provider again and returns a newly constructed
    // interceptor.
    return newInstance(sessionManagerProvider.get());
  }
}
