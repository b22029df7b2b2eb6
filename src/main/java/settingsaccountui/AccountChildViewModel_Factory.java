/*
 * Supplies AccountChildViewModel to the Dagger graph. The factory keeps five providers, and get()
 * reads one value from each and passes them to newInstance, which calls the view model's
 * constructor. create() builds the factory from the same providers, and newInstance lets a caller
 * that already holds the five values skip the providers.
 */
package settingsaccountui;

import app.cranberry.core.image.ImageProvider;
import app.cranberry.core.network.session.SessionManager;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.settings.account.AccountChildViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import platform.PreferencesStorage;
import platform.SessionAppRepository;

/**
 * Builds a new AccountChildViewModel on every get(), reading each provider again.
 */
public final class AccountChildViewModel_Factory implements Factory<AccountChildViewModel> {
  /**
   * Read on every get(); whether the view models share one repository depends on how this provider
   * is bound.
   */
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * The wildcard type accepts a provider of any ImageProvider subtype; its value is passed on as a
   * plain ImageProvider.
   */
  private final Provider<? extends ImageProvider> imageProviderProvider;

  private final Provider<StringsProvider> stringsProviderProvider;

  public AccountChildViewModel_Factory(Provider<SessionAppRepository> appRepositoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<? extends ImageProvider> imageProviderProvider, Provider<StringsProvider> stringsProviderProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.imageProviderProvider = imageProviderProvider;
    this.stringsProviderProvider = stringsProviderProvider;
  }

  /**
   * Providers are read in constructor order, and if any of them throws, no view model is made.
   */
  @Override
  public AccountChildViewModel get() {
    return newInstance(appRepositoryProvider.get(), sessionManagerProvider.get(), preferencesStorageProvider.get(), imageProviderProvider.get(), stringsProviderProvider.get());
  }

  public static AccountChildViewModel_Factory create(Provider<SessionAppRepository> appRepositoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<? extends ImageProvider> imageProviderProvider, Provider<StringsProvider> stringsProviderProvider) {
    return new AccountChildViewModel_Factory(appRepositoryProvider, sessionManagerProvider, preferencesStorageProvider, imageProviderProvider, stringsProviderProvider);
  }

  /**
   * Arguments must stay in the constructor's order: repository, session manager, preferences,
   * images, strings.
   */
  public static AccountChildViewModel newInstance(SessionAppRepository appRepository, SessionManager sessionManager, PreferencesStorage preferencesStorage, ImageProvider imageProvider, StringsProvider stringsProvider) {
    return new AccountChildViewModel(appRepository, sessionManager, preferencesStorage, imageProvider, stringsProvider);
  }
}
