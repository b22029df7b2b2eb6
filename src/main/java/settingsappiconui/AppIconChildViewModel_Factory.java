/*
 * Supplies AppIconChildViewModel to the graph without calling its constructor here. get() reads
 * the preferences storage, settings repository, purchases wrapper and icon switcher providers.
 * newInstance passes those four values to AppIconChildViewModelFactory.provideViewModel and
 * returns its result. create() wraps the four providers in a new factory.
 */
package settingsappiconui;

import app.cranberry.main.settings.api.SettingsRepository;
import app.cranberry.main.settings.app_icon.AppIconChildViewModel;
import appicon.AppIconSwitcher;
import dagger.internal.Factory;
import javax.inject.Provider;
import platform.PreferencesStorage;
import purchases.PurchasesWrapper;
import settings.appicon.di.AppIconChildViewModelFactory;

/**
 * The graph's factory for AppIconChildViewModel; the view model is made as AppIconChildViewModelFactory makes it.
 */
public final class AppIconChildViewModel_Factory implements Factory<AppIconChildViewModel> {
  /**
   * Each of the four providers is read again on every get().
   */
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PurchasesWrapper> purchasesWrapperProvider;

  private final Provider<AppIconSwitcher> appIconSwitcherProvider;

  public AppIconChildViewModel_Factory(Provider<PreferencesStorage> preferencesStorageProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<PurchasesWrapper> purchasesWrapperProvider, Provider<AppIconSwitcher> appIconSwitcherProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.purchasesWrapperProvider = purchasesWrapperProvider;
    this.appIconSwitcherProvider = appIconSwitcherProvider;
  }

  /**
   * Returns whatever provideViewModel gives back. Whether that view model is new each time is
   * decided there.
   */
  @Override
  public AppIconChildViewModel get() {
    return newInstance(preferencesStorageProvider.get(), settingsRepositoryProvider.get(), purchasesWrapperProvider.get(), appIconSwitcherProvider.get());
  }

  public static AppIconChildViewModel_Factory create(Provider<PreferencesStorage> preferencesStorageProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<PurchasesWrapper> purchasesWrapperProvider, Provider<AppIconSwitcher> appIconSwitcherProvider) {
    return new AppIconChildViewModel_Factory(preferencesStorageProvider, settingsRepositoryProvider, purchasesWrapperProvider, appIconSwitcherProvider);
  }

  /**
   * To change how the view model is built, change provideViewModel; this method only forwards the
   * arguments in the same order.
   */
  public static AppIconChildViewModel newInstance(PreferencesStorage preferencesStorage, SettingsRepository settingsRepository, PurchasesWrapper purchasesWrapper, AppIconSwitcher appIconSwitcher) {
    return AppIconChildViewModelFactory.provideViewModel(preferencesStorage, settingsRepository, purchasesWrapper, appIconSwitcher);
  }
}
