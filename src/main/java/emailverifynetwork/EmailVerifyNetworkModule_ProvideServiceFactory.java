/*
 * Builds the email verification service by handing four provided parts to
 * EmailVerifyNetworkModule.provideService. The constructor or create() keeps providers for the
 * Retrofit builder, the OkHttp client, the coroutine call adapter factory and the converter
 * factory. get() reads each provider once, in that order. The static provideService wraps the
 * module result in checkNotNullFromProvides, so a null from the module fails there instead of
 * reaching callers.
 */
package emailverifynetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import emailverifydata.EmailVerifyService;

/**
 * Builds the email verification service from the four providers, read on every get().
 */
public final class EmailVerifyNetworkModule_ProvideServiceFactory implements Factory<EmailVerifyService> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public EmailVerifyNetworkModule_ProvideServiceFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public EmailVerifyService get() {
    // All four providers are asked on every call. If builderProvider returns the same builder each
    // time, Retrofit's builder appends the adapter and converter to its lists again before each
    // build().
    return provideService(builderProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static EmailVerifyNetworkModule_ProvideServiceFactory create(
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new EmailVerifyNetworkModule_ProvideServiceFactory(builderProvider, okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static EmailVerifyService provideService(Retrofit.Builder builder, OkHttpClient okHttpClient,
      CoroutineCallAdapterFactory callAdapterFactory, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(EmailVerifyNetworkModule.provideService(builder, okHttpClient, callAdapterFactory, converterFactory));
  }
}
