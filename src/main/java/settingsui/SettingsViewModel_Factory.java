/*
 * Supplies SettingsViewModel to the graph. It holds nine providers: preferences storage, the seven
 * child view models (general, premium, app icon, notifications, account, edit, privacy) and the
 * settings tap handler. get() reads all nine and passes them to newInstance, which calls the
 * constructor in the same order. create() wraps the nine providers in a new factory. newInstance
 * serves callers that already hold the children.
 */
package settingsui;

import app.cranberry.main.settings.SettingsViewModel;
import app.cranberry.main.settings.account.AccountChildViewModel;
import app.cranberry.main.settings.app_icon.AppIconChildViewModel;
import app.cranberry.main.settings.edit.SettingsEditChildViewModel;
import app.cranberry.main.settings.general.GeneralChildViewModel;
import app.cranberry.main.settings.notifications.NotificationsChildViewModel;
import app.cranberry.main.settings.premium.PremiumChildViewModel;
import app.cranberry.main.settings.privacy.PrivacyChildViewModel;
import dagger.internal.Factory;
import eldazo.SettingsTapHandler;
import javax.inject.Provider;
import platform.PreferencesStorage;

/**
 * Builds a new SettingsViewModel, with new child view models, on every get().
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Read on each get(), before any child is asked for.
   */
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * Each child provider is asked once per get(). When these providers build a new child on every
   * call, as the child factories' get() methods do, every SettingsViewModel gets children of its
   * own.
   */
  private final Provider<GeneralChildViewModel> generalProvider;

  private final Provider<PremiumChildViewModel> premiumProvider;

  /**
   * Unlike the other children, the app icon child is made by AppIconChildViewModelFactory, not by
   * a constructor call in its factory.
   */
  private final Provider<AppIconChildViewModel> appIconProvider;

  private final Provider<NotificationsChildViewModel> notificationsProvider;

  private final Provider<AccountChildViewModel> accountProvider;

  private final Provider<SettingsEditChildViewModel> editProvider;

  private final Provider<PrivacyChildViewModel> privacyProvider;

  /**
   * The parent's tap handler comes from its own provider. Whether it is the same handler the
   * general and edit children receive depends on how that binding is scoped.
   */
  private final Provider<SettingsTapHandler> trackingProvider;

  public SettingsViewModel_Factory(Provider<PreferencesStorage> preferencesStorageProvider, Provider<GeneralChildViewModel> generalProvider, Provider<PremiumChildViewModel> premiumProvider, Provider<AppIconChildViewModel> appIconProvider, Provider<NotificationsChildViewModel> notificationsProvider, Provider<AccountChildViewModel> accountProvider, Provider<SettingsEditChildViewModel> editProvider, Provider<PrivacyChildViewModel> privacyProvider, Provider<SettingsTapHandler> trackingProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.generalProvider = generalProvider;
    this.premiumProvider = premiumProvider;
    this.appIconProvider = appIconProvider;
    this.notificationsProvider = notificationsProvider;
    this.accountProvider = accountProvider;
    this.editProvider = editProvider;
    this.privacyProvider = privacyProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * The children are built in the listed order before the parent. If building any of them fails,
   * the children already made are dropped and no SettingsViewModel is returned.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(preferencesStorageProvider.get(), generalProvider.get(), premiumProvider.get(), appIconProvider.get(), notificationsProvider.get(), accountProvider.get(), editProvider.get(), privacyProvider.get(), trackingProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<PreferencesStorage> preferencesStorageProvider, Provider<GeneralChildViewModel> generalProvider, Provider<PremiumChildViewModel> premiumProvider, Provider<AppIconChildViewModel> appIconProvider, Provider<NotificationsChildViewModel> notificationsProvider, Provider<AccountChildViewModel> accountProvider, Provider<SettingsEditChildViewModel> editProvider, Provider<PrivacyChildViewModel> privacyProvider, Provider<SettingsTapHandler> trackingProvider) {
    return new SettingsViewModel_Factory(preferencesStorageProvider, generalProvider, premiumProvider, appIconProvider, notificationsProvider, accountProvider, editProvider, privacyProvider, trackingProvider);
  }

  /**
   * The arguments must match the constructor's order. The seven children have distinct types, so
   * swapping two of them would not compile, but reordering the constructor's parameters means
   * updating this call too.
   */
  public static SettingsViewModel newInstance(PreferencesStorage preferencesStorage, GeneralChildViewModel general, PremiumChildViewModel premium, AppIconChildViewModel appIcon, NotificationsChildViewModel notifications, AccountChildViewModel account, SettingsEditChildViewModel edit, PrivacyChildViewModel privacy, SettingsTapHandler tracking) {
    return new SettingsViewModel(preferencesStorage, general, premium, appIcon, notifications, account, edit, privacy, tracking);
  }
}
