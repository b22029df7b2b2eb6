/*
 * Supplies GeneralChildViewModel to the graph. The factory holds six providers: app config, build
 * config, preferences storage, images, strings and the settings tap handler. get() reads each one
 * and passes the values to newInstance, which calls the constructor in that order. create() is the
 * static way to wrap the six providers.
 */
package settingsgeneralui;

import app.cranberry.core.app_config.AppConfig;
import app.cranberry.core.build_config.QuizAppBuildConfigProvider;
import app.cranberry.core.image.ImageProvider;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.settings.general.GeneralChildViewModel;
import dagger.internal.Factory;
import eldazo.SettingsTapHandler;
import javax.inject.Provider;
import platform.PreferencesStorage;

/**
 * Builds a new GeneralChildViewModel on every get(), reading each provider again.
 */
public final class GeneralChildViewModel_Factory implements Factory<GeneralChildViewModel> {
  /**
   * Read on every get(), like the other five providers.
   */
  private final Provider<AppConfig> appConfigProvider;

  /**
   * Provider of the build-config provider; get() yields the QuizAppBuildConfigProvider itself.
   */
  private final Provider<QuizAppBuildConfigProvider> buildConfigProviderProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * The wildcard accepts a provider of any ImageProvider subtype, and its value is passed on as an
   * ImageProvider.
   */
  private final Provider<? extends ImageProvider> imageProviderProvider;

  private final Provider<StringsProvider> stringsProviderProvider;

  /**
   * Supplies the same handler type that the edit child and the parent settings view model take;
   * whether they share one handler depends on the binding.
   */
  private final Provider<SettingsTapHandler> trackingProvider;

  public GeneralChildViewModel_Factory(Provider<AppConfig> appConfigProvider, Provider<QuizAppBuildConfigProvider> buildConfigProviderProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<? extends ImageProvider> imageProviderProvider, Provider<StringsProvider> stringsProviderProvider, Provider<SettingsTapHandler> trackingProvider) {
    this.appConfigProvider = appConfigProvider;
    this.buildConfigProviderProvider = buildConfigProviderProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.imageProviderProvider = imageProviderProvider;
    this.stringsProviderProvider = stringsProviderProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * The six providers are read in the listed order, and a failure in any of them means no view
   * model is built.
   */
  @Override
  public GeneralChildViewModel get() {
    return newInstance(appConfigProvider.get(), buildConfigProviderProvider.get(), preferencesStorageProvider.get(), imageProviderProvider.get(), stringsProviderProvider.get(), trackingProvider.get());
  }

  public static GeneralChildViewModel_Factory create(Provider<AppConfig> appConfigProvider, Provider<QuizAppBuildConfigProvider> buildConfigProviderProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<? extends ImageProvider> imageProviderProvider, Provider<StringsProvider> stringsProviderProvider, Provider<SettingsTapHandler> trackingProvider) {
    return new GeneralChildViewModel_Factory(appConfigProvider, buildConfigProviderProvider, preferencesStorageProvider, imageProviderProvider, stringsProviderProvider, trackingProvider);
  }

  /**
   * The arguments must stay in the constructor's order; the three provider types that sit next to
   * each other (preferences, images, strings) are distinct, so a swap would not compile.
   */
  public static GeneralChildViewModel newInstance(AppConfig appConfig, QuizAppBuildConfigProvider buildConfigProvider, PreferencesStorage preferencesStorage, ImageProvider imageProvider, StringsProvider stringsProvider, SettingsTapHandler tracking) {
    return new GeneralChildViewModel(appConfig, buildConfigProvider, preferencesStorage, imageProvider, stringsProvider, tracking);
  }
}
