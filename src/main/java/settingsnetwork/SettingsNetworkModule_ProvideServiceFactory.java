/*
 * Supplies SettingsService to the graph by forwarding get() to a SettingsApiProvider. create()
 * builds that provider from the Retrofit builder, client, call adapter and converter providers.
 * Because the constructor is private, create() is the way in.
 */
package settingsnetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;
import dagger.internal.Factory;
import galnera.SettingsApiProvider;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import settingsdata.SettingsService;

/**
 * The graph's name for the settings service factory (galnera.SettingsApiProvider).
 */
public final class SettingsNetworkModule_ProvideServiceFactory implements Factory<SettingsService> {
  /**
   * Built once per factory, and every get() goes to it.
   */
  private final SettingsApiProvider delegate;

  private SettingsNetworkModule_ProvideServiceFactory(SettingsApiProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public SettingsService get() {
    return delegate.get();
  }

  /**
   * Reads none of the providers itself; it passes them to SettingsApiProvider.create in the same
   * order.
   */
  public static SettingsNetworkModule_ProvideServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> clientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new SettingsNetworkModule_ProvideServiceFactory(SettingsApiProvider.create(
        retrofitBuilderProvider, clientProvider, callAdapterProvider, converterFactoryProvider));
  }
}
