/*
 * Passes the preferences and main-store providers on to MainViewModelProvider.create. The class
 * keeps no state and has no instances.
 */
package mainui;

import javax.inject.Provider;

import platform.PreferencesStorage;

import selvoto.MainStore;
import selvoto.MainViewModelProvider;

/**
 * The graph's name for MainViewModel's factory (selvoto.MainViewModelProvider), over the session's
 * PreferencesStorage.
 */
public final class MainViewModel_Factory {
  private MainViewModel_Factory() {
  }

  public static MainViewModelProvider create(Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<MainStore> mainNavigatorProvider) {
    // The method reference reads preferencesStorageProvider only when MainViewModelProvider calls
    // it, not when create runs.
    return MainViewModelProvider.create(preferencesStorageProvider::get, mainNavigatorProvider);
  }
}
