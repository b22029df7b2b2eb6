/*
 * Wraps SessionServices.create in a factory for ReportService: the lambda keeps the four providers
 * and, on each get(), reads them and passes builder, client, call adapter factory and converter
 * factory in that order.
 */
package reportnetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sessionservice.SessionServices;

import reportdata.ReportService;

/**
 * Builds the ReportService on the session's authorised client, reading the providers on every get().
 */
public final class ReportNetworkModule_ProvideServiceFactory {
  private ReportNetworkModule_ProvideServiceFactory() {
  }

  public static Factory<ReportService> create(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    // ReportService.class tells SessionServices which interface to build; nothing is kept between
    // calls.
    return () -> SessionServices.create(ReportService.class, builderProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }
}
