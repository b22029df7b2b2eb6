/*
 * The class cannot be built. create() returns a lambda Factory that, on each get(), reads the
 * builder, client, call adapter and converter providers and passes them with GamePokeService.class
 * to SessionServices.create.
 */
package gamepokenetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sessionservice.SessionServices;

import gamepokedata.GamePokeService;

/**
 * Builds the GamePokeService on the session's authorised client, reading the providers on every get().
 */
public final class GamePokeNetworkModule_ProvideServiceFactory {
  private GamePokeNetworkModule_ProvideServiceFactory() {
  }

  public static Factory<GamePokeService> create(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    // The service class goes first, then the four values in the order the providers are listed.
    return () -> SessionServices.create(GamePokeService.class, builderProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }
}
