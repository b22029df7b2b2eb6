/*
 * Dagger factory that yields the SocialService for the Social tab. get() reads four providers (the
 * Retrofit builder, the OkHttp client, the coroutine call adapter factory and the converter
 * factory) and passes them, in that order, to provideService. provideService delegates to
 * SocialModule and rejects a null result. create() only stores the providers, so nothing is built
 * until get().
 */
package socialnetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;
import app.cranberry.main.social.api.di.SocialModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import socialdata.SocialService;

/**
 * Supplies the Social service (SocialModule.provideSocialService) from the Retrofit builder, the
 * authorised client, the call adapter and the converter.
 */
public final class SocialNetworkModule_ProvideServiceFactory implements Factory<SocialService> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public SocialNetworkModule_ProvideServiceFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public SocialService get() {
    // All four providers are read on each call, and the module is invoked again each time; this
    // factory keeps no service of its own.
    return provideService(builderProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static SocialNetworkModule_ProvideServiceFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new SocialNetworkModule_ProvideServiceFactory(builderProvider, okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static SocialService provideService(Retrofit.Builder builder, OkHttpClient okHttpClient,
      CoroutineCallAdapterFactory callAdapterFactory, Converter.Factory converterFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null service from here.
    return Preconditions.checkNotNullFromProvides(SocialModule.INSTANCE.provideSocialService(builder, okHttpClient, callAdapterFactory, converterFactory));
  }
}
