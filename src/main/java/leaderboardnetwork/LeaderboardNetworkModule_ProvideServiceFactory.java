/*
 * Supplies LeaderboardService to the dependency graph by calling
 * LeaderboardNetworkModule.provideService. It keeps four providers, one per argument, and resolves
 * all of them on each get. Every call therefore builds the service again from whatever builder,
 * client, call adapter and converter the providers return. create and the public constructor give
 * the same result. provideService is also open to callers that already hold the four values.
 */
package leaderboardnetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import leaderboarddata.LeaderboardService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Supplies the leaderboard service built from the Retrofit builder, client, call adapter and converter.
 */
public final class LeaderboardNetworkModule_ProvideServiceFactory implements Factory<LeaderboardService> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public LeaderboardNetworkModule_ProvideServiceFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public LeaderboardService get() {
    // Providers are read left to right in the module function's parameter order; an exception from
    // any of them stops the build before the module is called.
    return provideService(builderProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static LeaderboardNetworkModule_ProvideServiceFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new LeaderboardNetworkModule_ProvideServiceFactory(builderProvider, okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static LeaderboardService provideService(Retrofit.Builder builder, OkHttpClient okHttpClient,
      CoroutineCallAdapterFactory callAdapterFactory, Converter.Factory converterFactory) {
    // checkNotNullFromProvides throws if the module returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(LeaderboardNetworkModule.provideService(builder, okHttpClient, callAdapterFactory, converterFactory));
  }
}
