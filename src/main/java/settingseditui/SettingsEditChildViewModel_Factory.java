/*
 * Supplies SettingsEditChildViewModel to the graph. get() reads the settings repository, strings,
 * crouton host and tap-handler providers in that order, and newInstance passes the four values to
 * the view model's constructor. create() wraps the same providers in a new factory.
 */
package settingseditui;

import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.settings.api.SettingsRepository;
import app.cranberry.main.settings.edit.SettingsEditChildViewModel;
import common.CroutonHost;
import dagger.internal.Factory;
import eldazo.SettingsTapHandler;
import javax.inject.Provider;

/**
 * Builds a new SettingsEditChildViewModel on every get(), reading each provider again.
 */
public final class SettingsEditChildViewModel_Factory implements Factory<SettingsEditChildViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<StringsProvider> stringsProviderProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  /**
   * The field is named for tracking but holds a SettingsTapHandler provider, so search by type
   * when tracing where it comes from.
   */
  private final Provider<SettingsTapHandler> trackingProvider;

  public SettingsEditChildViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider, Provider<StringsProvider> stringsProviderProvider, Provider<CroutonHost> croutonHostProvider, Provider<SettingsTapHandler> trackingProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.stringsProviderProvider = stringsProviderProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * If a provider throws, the view model is not built; the providers read before it have already
   * run.
   */
  @Override
  public SettingsEditChildViewModel get() {
    return newInstance(settingsRepositoryProvider.get(), stringsProviderProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  public static SettingsEditChildViewModel_Factory create(Provider<SettingsRepository> settingsRepositoryProvider, Provider<StringsProvider> stringsProviderProvider, Provider<CroutonHost> croutonHostProvider, Provider<SettingsTapHandler> trackingProvider) {
    return new SettingsEditChildViewModel_Factory(settingsRepositoryProvider, stringsProviderProvider, croutonHostProvider, trackingProvider);
  }

  /**
   * The arguments must match the constructor's order: repository, strings, crouton host, tap
   * handler.
   */
  public static SettingsEditChildViewModel newInstance(SettingsRepository settingsRepository, StringsProvider stringsProvider, CroutonHost croutonHost, SettingsTapHandler tracking) {
    return new SettingsEditChildViewModel(settingsRepository, stringsProvider, croutonHost, tracking);
  }
}
