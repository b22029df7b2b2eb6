/*
 * Supplies PrivacyChildViewModel to the graph. get() reads the preferences storage, settings
 * repository and strings providers in that order, and newInstance passes the three values to the
 * constructor. create() is the static way to wrap the providers.
 */
package settingsprivacyui;

import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.settings.api.SettingsRepository;
import app.cranberry.main.settings.privacy.PrivacyChildViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import platform.PreferencesStorage;

/**
 * Builds a new PrivacyChildViewModel on every get(), reading each provider again.
 */
public final class PrivacyChildViewModel_Factory implements Factory<PrivacyChildViewModel> {
  /**
   * Each provider is read once per get(); whether the values are shared across view models depends
   * on their bindings.
   */
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<StringsProvider> stringsProviderProvider;

  public PrivacyChildViewModel_Factory(Provider<PreferencesStorage> preferencesStorageProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<StringsProvider> stringsProviderProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.stringsProviderProvider = stringsProviderProvider;
  }

  /**
   * If a provider throws, the providers read before it have run and no view model is made.
   */
  @Override
  public PrivacyChildViewModel get() {
    return newInstance(preferencesStorageProvider.get(), settingsRepositoryProvider.get(), stringsProviderProvider.get());
  }

  public static PrivacyChildViewModel_Factory create(Provider<PreferencesStorage> preferencesStorageProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<StringsProvider> stringsProviderProvider) {
    return new PrivacyChildViewModel_Factory(preferencesStorageProvider, settingsRepositoryProvider, stringsProviderProvider);
  }

  /**
   * The arguments must match the constructor's order: preferences, repository, strings.
   */
  public static PrivacyChildViewModel newInstance(PreferencesStorage preferencesStorage, SettingsRepository settingsRepository, StringsProvider stringsProvider) {
    return new PrivacyChildViewModel(preferencesStorage, settingsRepository, stringsProvider);
  }
}
