/*
 * Produces an AppConfig by taking a Context from the injected provider and passing it to
 * ApplicationModule's provideAppConfig. A null result is rejected with a NullPointerException.
 */
package app.cranberry.core.app;

import android.content.Context;

import app.cranberry.core.app_config.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppConfigFactory implements Factory<AppConfig> {
  private final Provider<Context> appContextProvider;

  public ApplicationModule_ProvideAppConfigFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static ApplicationModule_ProvideAppConfigFactory create(Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvideAppConfigFactory(appContextProvider);
  }

  public static AppConfig provideAppConfig(Context appContext) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAppConfig(appContext));
  }

  @Override
  public AppConfig get() {
    // The Context is fetched anew on each get and nothing is cached here, so every call runs
    // provideAppConfig again.
    return provideAppConfig(appContextProvider.get());
  }
}
