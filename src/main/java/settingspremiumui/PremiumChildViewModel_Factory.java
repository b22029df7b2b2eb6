/*
 * Supplies PremiumChildViewModel to the graph. get() reads the settings repository provider and
 * the purchases wrapper provider, and newInstance passes both values to the constructor. create()
 * wraps the two providers in a new factory.
 */
package settingspremiumui;

import app.cranberry.main.settings.api.SettingsRepository;
import app.cranberry.main.settings.premium.PremiumChildViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import purchases.PurchasesWrapper;

/**
 * Builds a new PremiumChildViewModel on every get(), reading each provider again.
 */
public final class PremiumChildViewModel_Factory implements Factory<PremiumChildViewModel> {
  /**
   * Both providers are read again on each get().
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PurchasesWrapper> purchasesWrapperProvider;

  public PremiumChildViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider, Provider<PurchasesWrapper> purchasesWrapperProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.purchasesWrapperProvider = purchasesWrapperProvider;
  }

  /**
   * The repository is read before the purchases wrapper, so if the repository provider throws, the
   * wrapper is never asked.
   */
  @Override
  public PremiumChildViewModel get() {
    return newInstance(settingsRepositoryProvider.get(), purchasesWrapperProvider.get());
  }

  public static PremiumChildViewModel_Factory create(Provider<SettingsRepository> settingsRepositoryProvider, Provider<PurchasesWrapper> purchasesWrapperProvider) {
    return new PremiumChildViewModel_Factory(settingsRepositoryProvider, purchasesWrapperProvider);
  }

  /**
   * Order: settings repository, then purchases wrapper.
   */
  public static PremiumChildViewModel newInstance(SettingsRepository settingsRepository, PurchasesWrapper purchasesWrapper) {
    return new PremiumChildViewModel(settingsRepository, purchasesWrapper);
  }
}
