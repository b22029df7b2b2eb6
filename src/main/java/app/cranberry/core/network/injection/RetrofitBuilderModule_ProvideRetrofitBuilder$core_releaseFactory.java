/*
 * Turns the environment URL string into a Retrofit.Builder by passing it to RetrofitBuilderModule.
 * It produces the builder type that the Retrofit factories in this package take as input.
 */
package app.cranberry.core.network.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class RetrofitBuilderModule_ProvideRetrofitBuilder$core_releaseFactory implements Factory<Retrofit.Builder> {
  private final Provider<String> envUrlProvider;

  public RetrofitBuilderModule_ProvideRetrofitBuilder$core_releaseFactory(
      Provider<String> envUrlProvider) {
    this.envUrlProvider = envUrlProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The URL is fetched from its provider on each call, so every get() gets whatever builder the
    // module makes for the current string.
    return provideRetrofitBuilder$core_release(envUrlProvider.get());
  }

  public static RetrofitBuilderModule_ProvideRetrofitBuilder$core_releaseFactory create(
      Provider<String> envUrlProvider) {
    return new RetrofitBuilderModule_ProvideRetrofitBuilder$core_releaseFactory(envUrlProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder$core_release(String envUrl) {
    // A null builder from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(RetrofitBuilderModule.INSTANCE.provideRetrofitBuilder$core_release(envUrl));
  }
}
