/*
 * Supplies a Retrofit instance by taking a Retrofit.Builder, an OkHttpClient and a
 * CoroutineCallAdapterFactory from three providers and handing them to
 * AuthorizedRetrofitModule.provideAuthorisedRetrofit. An instance made through create() can have
 * get() called as often as needed. Code that already holds the three objects can call the static
 * provideAuthorisedRetrofit directly. Both routes end in the same null check.
 */
package app.cranberry.core.network.injection;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class AuthorizedRetrofitModule_ProvideAuthorisedRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider;

  public AuthorizedRetrofitModule_ProvideAuthorisedRetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.coroutineCallAdapterFactoryProvider = coroutineCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are asked again on every call, in parameter order. Whether the builder
    // or client is shared across calls depends on how those providers are bound, not on this
    // class.
    return provideAuthorisedRetrofit(builderProvider.get(), okHttpClientProvider.get(), coroutineCallAdapterFactoryProvider.get());
  }

  public static AuthorizedRetrofitModule_ProvideAuthorisedRetrofitFactory create(
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    return new AuthorizedRetrofitModule_ProvideAuthorisedRetrofitFactory(builderProvider, okHttpClientProvider, coroutineCallAdapterFactoryProvider);
  }

  public static Retrofit provideAuthorisedRetrofit(Retrofit.Builder builder,
      OkHttpClient okHttpClient, CoroutineCallAdapterFactory coroutineCallAdapterFactory) {
    // A null from the module is never passed on: Preconditions.checkNotNull throws a
    // NullPointerException instead, so callers of get() see either a Retrofit or an exception.
    return Preconditions.checkNotNull(AuthorizedRetrofitModule.provideAuthorisedRetrofit(builder, okHttpClient, coroutineCallAdapterFactory));
  }
}
