/*
 * Binds HomeService for the graph by capturing providers for a Retrofit builder, an OkHttpClient,
 * a coroutine call adapter factory and a converter factory. On get() it reads each one and passes
 * them to provideService(). That static method calls HomeNetworkModule.provideService, which sets
 * the client on the builder, adds the call adapter and converter, builds Retrofit and creates the
 * HomeService interface from it.
 */
package homenetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import homedata.HomeService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Supplies the home service built from the Retrofit builder, client, call adapter and converter.
 */
public final class HomeNetworkModule_ProvideServiceFactory implements Factory<HomeService> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  /**
   * Captures the four providers without reading them, so no Retrofit object is built until get().
   */
  public HomeNetworkModule_ProvideServiceFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public HomeService get() {
    // Argument order is builder, client, call adapter, converter. Each get() builds a new Retrofit
    // from the builder it receives.
    return provideService(builderProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static HomeNetworkModule_ProvideServiceFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new HomeNetworkModule_ProvideServiceFactory(builderProvider, okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static HomeService provideService(Retrofit.Builder builder, OkHttpClient okHttpClient,
      CoroutineCallAdapterFactory callAdapterFactory, Converter.Factory converterFactory) {
    // The null check turns a null return from the module into a NullPointerException at this
    // point, rather than handing on a null HomeService.
    return Preconditions.checkNotNullFromProvides(HomeNetworkModule.provideService(builder, okHttpClient, callAdapterFactory, converterFactory));
  }
}
