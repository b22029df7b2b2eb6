/*
 * Supplies the dev panel view model. get() reads the app config, the session app repository and
 * the session manager from their providers in that order. It passes them to newInstance, which
 * calls the constructor. create() only stores the providers.
 */
package devpanelui;

import app.cranberry.core.app_config.AppConfig;
import app.cranberry.core.network.session.SessionManager;
import app.cranberry.dev_panel.DevPanelViewModel;
import app.cranberry.prefs.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.SessionAppRepository;

/**
 * Builds a new DevPanelViewModel on each get(), reading every provider again.
 */
public final class DevPanelViewModel_Factory implements Factory<DevPanelViewModel> {
  private final Provider<AppConfig> appConfigProvider;

  /**
   * Declared as SessionAppRepository, while newInstance takes the wider AppRepository; the call in
   * get() compiles only because SessionAppRepository is an AppRepository.
   */
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public DevPanelViewModel_Factory(Provider<AppConfig> appConfigProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public DevPanelViewModel get() {
    return newInstance(appConfigProvider.get(), appRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static DevPanelViewModel_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new DevPanelViewModel_Factory(appConfigProvider, appRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Accepts any AppRepository, so a direct caller is not limited to the session-bound one.
   */
  public static DevPanelViewModel newInstance(AppConfig appConfig, AppRepository appRepository,
      SessionManager sessionManager) {
    return new DevPanelViewModel(appConfig, appRepository, sessionManager);
  }
}
