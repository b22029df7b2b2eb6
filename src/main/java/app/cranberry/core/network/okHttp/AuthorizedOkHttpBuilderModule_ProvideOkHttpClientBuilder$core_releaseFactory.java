/*
 * Assembles an OkHttpClient.Builder by handing AuthorizedOkHttpBuilderModule a base builder plus a
 * QuizAppAuthenticator, an AuthorizedCallsInterceptor and a CookieJar. It both takes and returns
 * OkHttpClient.Builder, so which builder goes in is decided by how okHttpBuilderProvider is bound.
 * get() resolves the four providers and calls the static method.
 */
package app.cranberry.core.network.okHttp;

import app.cranberry.core.network.okHttp.interceptor.AuthorizedCallsInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class AuthorizedOkHttpBuilderModule_ProvideOkHttpClientBuilder$core_releaseFactory implements Factory<OkHttpClient.Builder> {
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  /**
   * QuizAppAuthenticator lives in this package, hence it has no import.
   */
  private final Provider<QuizAppAuthenticator> authenticatorProvider;

  private final Provider<AuthorizedCallsInterceptor> authorizedCallsInterceptorProvider;

  /**
   * The CookieJar type matches the output of the CookieJar factory in this package.
   */
  private final Provider<CookieJar> cookieJarProvider;

  public AuthorizedOkHttpBuilderModule_ProvideOkHttpClientBuilder$core_releaseFactory(
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<QuizAppAuthenticator> authenticatorProvider,
      Provider<AuthorizedCallsInterceptor> authorizedCallsInterceptorProvider,
      Provider<CookieJar> cookieJarProvider) {
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.authorizedCallsInterceptorProvider = authorizedCallsInterceptorProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Providers are asked in parameter order: base builder, authenticator, interceptor, cookie
    // jar. A failure in one stops the later ones from being asked.
    return provideOkHttpClientBuilder$core_release(okHttpBuilderProvider.get(), authenticatorProvider.get(), authorizedCallsInterceptorProvider.get(), cookieJarProvider.get());
  }

  public static AuthorizedOkHttpBuilderModule_ProvideOkHttpClientBuilder$core_releaseFactory create(
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<QuizAppAuthenticator> authenticatorProvider,
      Provider<AuthorizedCallsInterceptor> authorizedCallsInterceptorProvider,
      Provider<CookieJar> cookieJarProvider) {
    return new AuthorizedOkHttpBuilderModule_ProvideOkHttpClientBuilder$core_releaseFactory(okHttpBuilderProvider, authenticatorProvider, authorizedCallsInterceptorProvider, cookieJarProvider);
  }

  /**
   * Static entry taking concrete parts. The module result passes through Preconditions.checkNotNull.
   */
  public static OkHttpClient.Builder provideOkHttpClientBuilder$core_release(
      OkHttpClient.Builder okHttpBuilder, QuizAppAuthenticator authenticator,
      AuthorizedCallsInterceptor authorizedCallsInterceptor, CookieJar cookieJar) {
    // Whether the returned builder is okHttpBuilder itself or a new one is up to the module; the
    // check here only rejects null.
    return Preconditions.checkNotNull(AuthorizedOkHttpBuilderModule.provideOkHttpClientBuilder$core_release(okHttpBuilder, authenticator, authorizedCallsInterceptor, cookieJar));
  }
}
