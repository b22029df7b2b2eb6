/*
 * Supplies ConfirmationService to the graph by delegating to
 * ConfirmationNetworkModule.provideService. The four providers are held unread until get(). get()
 * reads the builder, client, call adapter and converter in that order and passes them on. Nothing
 * is cached here, so each get() builds a new Retrofit instance and service proxy unless the caller
 * scopes the binding.
 */
package confirmationnetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;
import confirmationdata.ConfirmationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the confirmation service from the four providers, read on every get().
 */
public final class ConfirmationNetworkModule_ProvideServiceFactory implements Factory<ConfirmationService> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public ConfirmationNetworkModule_ProvideServiceFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ConfirmationService get() {
    // Every get() reads all four providers again, so an unscoped converter provider yields a new
    // converter factory for each service built.
    return provideService(builderProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static ConfirmationNetworkModule_ProvideServiceFactory create(
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new ConfirmationNetworkModule_ProvideServiceFactory(builderProvider, okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static ConfirmationService provideService(Retrofit.Builder builder,
      OkHttpClient okHttpClient, CoroutineCallAdapterFactory callAdapterFactory,
      Converter.Factory converterFactory) {
    // checkNotNullFromProvides turns a null from the module into an immediate exception instead of
    // handing out a null service.
    return Preconditions.checkNotNullFromProvides(ConfirmationNetworkModule.provideService(builder, okHttpClient, callAdapterFactory, converterFactory));
  }
}
