/*
 * Forwards the Retrofit builder, OkHttp client, coroutine call adapter and converter-factory
 * providers, unchanged and in that order, to NewGameServiceProvider.create. The class keeps no
 * state and cannot be built.
 */
package newgamenetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;

import javax.inject.Provider;

import network.newgame.di.NewGameServiceProvider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The graph's name for the new-game service factory (network.newgame.di.NewGameServiceProvider).
 */
public final class NewGameNetworkModule_ProvideServiceFactory {
  private NewGameNetworkModule_ProvideServiceFactory() {
  }

  public static NewGameServiceProvider create(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    // This class reads none of the four providers itself; it only passes them on.
    return NewGameServiceProvider.create(builderProvider, okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }
}
