/*
 * Produces the AuthService by collecting five inputs and passing them to
 * AuthorizedOkHttpBuilderModule.provideAuthService: a Retrofit.Builder, an OkHttpClient.Builder,
 * an AuthorizedCallsInterceptor, a CookieJar and a CoroutineCallAdapterFactory. The inputs mix
 * client-side pieces (client builder, interceptor, cookie jar) with Retrofit pieces (builder, call
 * adapter factory), and how they are combined is decided inside the module. The interceptor and
 * cookie jar are the same types the client-builder factory in this package takes. create() stores
 * the providers, and get() resolves them and runs the static method.
 */
package app.cranberry.core.network.okHttp;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;
import app.cranberry.core.network.okHttp.auth.AuthService;
import app.cranberry.core.network.okHttp.interceptor.AuthorizedCallsInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class AuthorizedOkHttpBuilderModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  /**
   * The provider fields are final and set once in the constructor, while each get() asks all five
   * again, so nothing here is reused between calls.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<AuthorizedCallsInterceptor> authorizedCallsInterceptorProvider;

  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider;

  public AuthorizedOkHttpBuilderModule_ProvideAuthServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthorizedCallsInterceptor> authorizedCallsInterceptorProvider,
      Provider<CookieJar> cookieJarProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.authorizedCallsInterceptorProvider = authorizedCallsInterceptorProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.coroutineCallAdapterFactoryProvider = coroutineCallAdapterFactoryProvider;
  }

  @Override
  public AuthService get() {
    // Arguments are resolved in the module's parameter order. If any provider throws, the later
    // providers are not asked and no AuthService is made.
    return provideAuthService(retrofitBuilderProvider.get(), okHttpBuilderProvider.get(), authorizedCallsInterceptorProvider.get(), cookieJarProvider.get(), coroutineCallAdapterFactoryProvider.get());
  }

  public static AuthorizedOkHttpBuilderModule_ProvideAuthServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthorizedCallsInterceptor> authorizedCallsInterceptorProvider,
      Provider<CookieJar> cookieJarProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    return new AuthorizedOkHttpBuilderModule_ProvideAuthServiceFactory(retrofitBuilderProvider, okHttpBuilderProvider, authorizedCallsInterceptorProvider, cookieJarProvider, coroutineCallAdapterFactoryProvider);
  }

  /**
   * Static variant taking concrete objects. The module result goes through
   * Preconditions.checkNotNull.
   */
  public static AuthService provideAuthService(Retrofit.Builder retrofitBuilder,
      OkHttpClient.Builder okHttpBuilder,
      AuthorizedCallsInterceptor authorizedCallsInterceptor, CookieJar cookieJar,
      CoroutineCallAdapterFactory coroutineCallAdapterFactory) {
    // AuthorizedOkHttpBuilderModule is called statically here, not through an INSTANCE field.
    return Preconditions.checkNotNull(AuthorizedOkHttpBuilderModule.provideAuthService(retrofitBuilder, okHttpBuilder, authorizedCallsInterceptor, cookieJar, coroutineCallAdapterFactory));
  }
}
