/*
 * Hands out the CookieJar from AuthorizedOkHttpBuilderModule. The factory takes no inputs, so one
 * shared factory object serves all callers.
 */
package app.cranberry.core.network.okHttp;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.CookieJar;

public final class AuthorizedOkHttpBuilderModule_ProvideCookieJar$core_releaseFactory implements Factory<CookieJar> {
  @Override
  public CookieJar get() {
    // Each get() calls the module anew, so sharing the factory does not by itself share the
    // CookieJar.
    return provideCookieJar$core_release();
  }

  public static AuthorizedOkHttpBuilderModule_ProvideCookieJar$core_releaseFactory create() {
    // Returns the holder's single instance instead of a new factory, since the class keeps no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static CookieJar provideCookieJar$core_release() {
    return Preconditions.checkNotNull(AuthorizedOkHttpBuilderModule.provideCookieJar$core_release());
  }

  private static final class InstanceHolder {
    /**
     * Java runs this initialiser once, thread-safely, the first time InstanceHolder is touched by
     * create().
     */
    private static final AuthorizedOkHttpBuilderModule_ProvideCookieJar$core_releaseFactory INSTANCE = new AuthorizedOkHttpBuilderModule_ProvideCookieJar$core_releaseFactory();
  }
}
