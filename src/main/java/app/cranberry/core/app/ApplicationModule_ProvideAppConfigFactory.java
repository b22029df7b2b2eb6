package app.cranberry.core.app;

import android.content.Context;

import app.cranberry.core.app_config.AppConfig;

import binding.StatisticView;
import binding.SectionView;

import supply.InstanceSupplier;

/**
 * Builds the app config from a context supplied at each call.
 */
public final class ApplicationModule_ProvideAppConfigFactory implements StatisticView<AppConfig> {
  private final InstanceSupplier<Context> appContextProvider;

  public ApplicationModule_ProvideAppConfigFactory(InstanceSupplier<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static ApplicationModule_ProvideAppConfigFactory create(InstanceSupplier<Context> appContextProvider) {
    return new ApplicationModule_ProvideAppConfigFactory(appContextProvider);
  }

  public static AppConfig provideAppConfig(Context appContext) {
    return SectionView.checkProvided(ApplicationModule.INSTANCE.provideAppConfig(appContext));
  }

  @Override
  public AppConfig get() {
    // The context is fetched fresh on every get, so a new config is built each time rather than
    // cached here.
    return provideAppConfig(appContextProvider.get());
  }
}
