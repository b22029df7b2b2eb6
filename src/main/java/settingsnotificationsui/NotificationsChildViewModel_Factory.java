/*
 * Supplies NotificationsChildViewModel to the graph. get() reads the session app repository,
 * remote-messages repository, strings and crouton host providers, and newInstance passes the four
 * values to the constructor. create() wraps the providers in a new factory, and newInstance serves
 * callers that already hold the values.
 */
package settingsnotificationsui;

import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.settings.notifications.NotificationsChildViewModel;
import app.cranberry.remote_messages.api.RemoteMessagesRepository;
import common.CroutonHost;
import dagger.internal.Factory;
import javax.inject.Provider;
import platform.SessionAppRepository;

/**
 * Builds a new NotificationsChildViewModel on every get(), reading each provider again.
 */
public final class NotificationsChildViewModel_Factory implements Factory<NotificationsChildViewModel> {
  /**
   * Read on every get(). Sharing a repository between view models depends on the binding, not on
   * this class.
   */
  private final Provider<SessionAppRepository> appRepositoryProvider;

  /**
   * Supplies the repository for remote messages; it is handed to the view model as it is.
   */
  private final Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider;

  private final Provider<StringsProvider> stringsProviderProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  public NotificationsChildViewModel_Factory(Provider<SessionAppRepository> appRepositoryProvider, Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider, Provider<StringsProvider> stringsProviderProvider, Provider<CroutonHost> croutonHostProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.remoteMessagesRepositoryProvider = remoteMessagesRepositoryProvider;
    this.stringsProviderProvider = stringsProviderProvider;
    this.croutonHostProvider = croutonHostProvider;
  }

  /**
   * Reads the providers in constructor order. If any one of them throws, no view model is made.
   */
  @Override
  public NotificationsChildViewModel get() {
    return newInstance(appRepositoryProvider.get(), remoteMessagesRepositoryProvider.get(), stringsProviderProvider.get(), croutonHostProvider.get());
  }

  public static NotificationsChildViewModel_Factory create(Provider<SessionAppRepository> appRepositoryProvider, Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider, Provider<StringsProvider> stringsProviderProvider, Provider<CroutonHost> croutonHostProvider) {
    return new NotificationsChildViewModel_Factory(appRepositoryProvider, remoteMessagesRepositoryProvider, stringsProviderProvider, croutonHostProvider);
  }

  /**
   * The arguments must match the constructor's order: app repository, remote messages, strings,
   * crouton host.
   */
  public static NotificationsChildViewModel newInstance(SessionAppRepository appRepository, RemoteMessagesRepository remoteMessagesRepository, StringsProvider stringsProvider, CroutonHost croutonHost) {
    return new NotificationsChildViewModel(appRepository, remoteMessagesRepository, stringsProvider, croutonHost);
  }
}
