/*
 * Builds a Retrofit instance from a Retrofit.Builder, an OkHttpClient.Builder and a
 * CoroutineCallAdapterFactory by delegating to UnauthorisedRetrofitModule. Unlike the authorised
 * Retrofit factory, it receives a client builder rather than a finished OkHttpClient. Whatever the
 * module does with that builder decides the client the resulting Retrofit uses. get() resolves the
 * three providers and calls the static provideUnauthorisedRetrofit, which rejects a null result.
 */
package app.cranberry.core.network.injection;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class UnauthorisedRetrofitModule_ProvideUnauthorisedRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * This holds a provider of a builder, not of a client, and it is asked again on each get().
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider;

  public UnauthorisedRetrofitModule_ProvideUnauthorisedRetrofitFactory(
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    this.builderProvider = builderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.coroutineCallAdapterFactoryProvider = coroutineCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are resolved left to right. If one throws, the later ones are not asked and no
    // Retrofit is made.
    return provideUnauthorisedRetrofit(builderProvider.get(), okHttpClientBuilderProvider.get(), coroutineCallAdapterFactoryProvider.get());
  }

  public static UnauthorisedRetrofitModule_ProvideUnauthorisedRetrofitFactory create(
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    return new UnauthorisedRetrofitModule_ProvideUnauthorisedRetrofitFactory(builderProvider, okHttpClientBuilderProvider, coroutineCallAdapterFactoryProvider);
  }

  public static Retrofit provideUnauthorisedRetrofit(Retrofit.Builder builder,
      OkHttpClient.Builder okHttpClientBuilder,
      CoroutineCallAdapterFactory coroutineCallAdapterFactory) {
    // A null from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNull(UnauthorisedRetrofitModule.provideUnauthorisedRetrofit(builder, okHttpClientBuilder, coroutineCallAdapterFactory));
  }
}
