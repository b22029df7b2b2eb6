/*
 * Exposes network.NetworkModule.provideService as the graph's ProfileService. The constructor
 * keeps four providers; get() reads the builder, client, call adapter factory and converter
 * factory in that order and passes them to the static provideService, which delegates to the
 * module's object instance. create() wraps providers in a new factory, while provideService takes
 * ready instances.
 */
package profilenetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkModule;

import okhttp3.OkHttpClient;

import profiledata.ProfileService;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Supplies the profile service that network.NetworkModule builds on the authorised client.
 */
public final class ProfileNetworkModule_ProvideServiceFactory implements Factory<ProfileService> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public ProfileNetworkModule_ProvideServiceFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ProfileService get() {
    // Every call reads all four providers afresh and asks the module again.
    return provideService(builderProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  /**
   * create() reads no provider; dependencies are first fetched when get() is called.
   */
  public static ProfileNetworkModule_ProvideServiceFactory create(
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new ProfileNetworkModule_ProvideServiceFactory(builderProvider, okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static ProfileService provideService(Retrofit.Builder builder, OkHttpClient okHttpClient,
      CoroutineCallAdapterFactory callAdapterFactory, Converter.Factory converterFactory) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // returns a service or throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideService(builder, okHttpClient, callAdapterFactory, converterFactory));
  }
}
