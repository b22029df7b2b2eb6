/*
 * Turns a Retrofit builder, an OkHttp client and the coroutine call adapter into a MedalsService.
 * get() reads the three providers and passes them to provideService. provideService asks
 * AuthorizedRetrofitModule for the authorised Retrofit and lets Retrofit generate the interface's
 * implementation. Nothing is cached in this class, so each get() runs provideService again.
 */
package medalsnetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;
import app.cranberry.core.network.injection.AuthorizedRetrofitModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import medalsdata.MedalsService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies the medals service on a Retrofit over the session's authorised client.
 */
public final class MedalsNetworkModule_ProvideServiceFactory implements Factory<MedalsService> {
  private final Provider<Retrofit.Builder> builderProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider;

  public MedalsNetworkModule_ProvideServiceFactory(Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider) {
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public MedalsService get() {
    return provideService(builderProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get());
  }

  public static MedalsNetworkModule_ProvideServiceFactory create(Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider) {
    return new MedalsNetworkModule_ProvideServiceFactory(builderProvider, okHttpClientProvider, callAdapterFactoryProvider);
  }

  public static MedalsService provideService(Retrofit.Builder builder, OkHttpClient okHttpClient, CoroutineCallAdapterFactory callAdapterFactory) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so this factory
    // never hands the graph a null service. Retrofit.create returns a new proxy for MedalsService
    // on each call.
    return Preconditions.checkNotNullFromProvides(AuthorizedRetrofitModule.provideAuthorisedRetrofit(builder, okHttpClient, callAdapterFactory).create(MedalsService.class));
  }
}
