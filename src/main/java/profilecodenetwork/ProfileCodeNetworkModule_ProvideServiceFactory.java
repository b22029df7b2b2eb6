/*
 * Exposes ProfileCodeNetworkModule.provideService to the graph. The constructor keeps four
 * providers; get() reads the builder, client, call adapter factory and converter factory, in that
 * order, and hands them to the static provideService, which forwards to the module object and
 * rejects a null result. create() builds a factory from providers, while provideService can be
 * called with ready instances.
 */
package profilecodenetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;


import okhttp3.OkHttpClient;

import profilecodedata.ProfileCodeService;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Supplies the profile code service that ProfileCodeNetworkModule builds on the authorised client.
 */
public final class ProfileCodeNetworkModule_ProvideServiceFactory implements Factory<ProfileCodeService> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public ProfileCodeNetworkModule_ProvideServiceFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ProfileCodeService get() {
    // A new service is made on every call, from whatever each provider yields then.
    return provideService(builderProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static ProfileCodeNetworkModule_ProvideServiceFactory create(
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new ProfileCodeNetworkModule_ProvideServiceFactory(builderProvider, okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static ProfileCodeService provideService(Retrofit.Builder builder, OkHttpClient okHttpClient,
      CoroutineCallAdapterFactory callAdapterFactory, Converter.Factory converterFactory) {
    // The four arguments go to the module in the order builder, client, call adapter, converter;
    // the module appends the last two to the builder, where Retrofit tries them in the order
    // added.
    return Preconditions.checkNotNullFromProvides(ProfileCodeNetworkModule.INSTANCE.provideService(builder, okHttpClient, callAdapterFactory, converterFactory));
  }
}
