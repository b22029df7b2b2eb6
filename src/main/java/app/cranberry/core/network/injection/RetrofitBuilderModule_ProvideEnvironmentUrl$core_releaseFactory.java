/*
 * Yields the environment URL string from an AppConfig and an application Context, leaving the
 * choice of URL to RetrofitBuilderModule, which is reached through its INSTANCE field. create()
 * wraps the two providers, and get() resolves both and runs the static method.
 */
package app.cranberry.core.network.injection;

import android.content.Context;

import app.cranberry.core.app_config.AppConfig;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitBuilderModule_ProvideEnvironmentUrl$core_releaseFactory implements Factory<String> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Context> appContextProvider;

  public RetrofitBuilderModule_ProvideEnvironmentUrl$core_releaseFactory(
      Provider<AppConfig> appConfigProvider, Provider<Context> appContextProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String get() {
    // appConfigProvider is resolved before appContextProvider. Nothing is cached here, so each
    // call recomputes the URL from whatever the providers return.
    return provideEnvironmentUrl$core_release(appConfigProvider.get(), appContextProvider.get());
  }

  public static RetrofitBuilderModule_ProvideEnvironmentUrl$core_releaseFactory create(
      Provider<AppConfig> appConfigProvider, Provider<Context> appContextProvider) {
    return new RetrofitBuilderModule_ProvideEnvironmentUrl$core_releaseFactory(appConfigProvider, appContextProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNull before it is returned.
   */
  public static String provideEnvironmentUrl$core_release(AppConfig appConfig, Context appContext) {
    // The module is reached through its INSTANCE field here, whereas the two Retrofit factories
    // call AuthorizedRetrofitModule and UnauthorisedRetrofitModule statically.
    return Preconditions.checkNotNull(RetrofitBuilderModule.INSTANCE.provideEnvironmentUrl$core_release(appConfig, appContext));
  }
}
