/*
 * Builds the confirmation bottom sheet's view model, which needs a runtime Mode in addition to its
 * seven injected dependencies. Because of that extra argument, the class implements no provider
 * interface. Callers pass the mode to get(mode), which reads every provider at that moment. It
 * forwards the mode first and the seven dependencies after it to newInstance, which calls the
 * constructor. create() only stores the providers, so no dependency is resolved until a mode is
 * known.
 */
package confirmationui;

import app.cranberry.core.network.session.SessionManager;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.confirmation_bottomsheet.ConfirmationBottomSheetViewModel;
import app.cranberry.main.confirmation_bottomsheet.api.ConfirmationBottomSheetRepository;
import app.cranberry.navigation.core.destinations.ConfirmationBottomSheetNavigationDestination;
import app.cranberry.remote_messages.api.RemoteMessagesRepository;
import common.CroutonHost;
import javax.inject.Provider;
import platform.PreferencesStorage;
import platform.SessionAppRepository;

/**
 * Builds a new ConfirmationBottomSheetViewModel for a mode on every get(mode), reading each
 * provider again.
 */
public final class ConfirmationBottomSheetViewModel_Factory {
  /**
   * The fields hold providers, not instances, so each get(mode) picks up whatever the graph
   * supplies at call time.
   */
  private final Provider<ConfirmationBottomSheetRepository> repositoryProvider;

  private final Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Typed as the session-bound SessionAppRepository, and passed in the view model's appRepository
   * slot.
   */
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<StringsProvider> stringsProvider;

  /**
   * Provider of the graph's common.CroutonHost, the subtype that CroutonHost_Factory casts the
   * module's host to.
   */
  private final Provider<CroutonHost> croutonHostProvider;

  public ConfirmationBottomSheetViewModel_Factory(
      Provider<ConfirmationBottomSheetRepository> repositoryProvider,
      Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<SessionAppRepository> appRepositoryProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remoteMessagesRepositoryProvider = remoteMessagesRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.stringsProvider = stringsProvider;
    this.croutonHostProvider = croutonHostProvider;
  }

  /**
   * mode is not checked here; whatever the caller passes, null included, goes straight to the
   * constructor.
   */
  public ConfirmationBottomSheetViewModel get(ConfirmationBottomSheetNavigationDestination.Mode mode) {
    return newInstance(mode, repositoryProvider.get(), remoteMessagesRepositoryProvider.get(), sessionManagerProvider.get(), appRepositoryProvider.get(), preferencesStorageProvider.get(), stringsProvider.get(), croutonHostProvider.get());
  }

  public static ConfirmationBottomSheetViewModel_Factory create(
      Provider<ConfirmationBottomSheetRepository> repositoryProvider,
      Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<SessionAppRepository> appRepositoryProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider) {
    return new ConfirmationBottomSheetViewModel_Factory(repositoryProvider, remoteMessagesRepositoryProvider, sessionManagerProvider, appRepositoryProvider, preferencesStorageProvider, stringsProvider, croutonHostProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build the view model without
   * providers; the argument order must match the constructor's.
   */
  public static ConfirmationBottomSheetViewModel newInstance(
      ConfirmationBottomSheetNavigationDestination.Mode mode,
      ConfirmationBottomSheetRepository repository,
      RemoteMessagesRepository remoteMessagesRepository, SessionManager sessionManager,
      SessionAppRepository appRepository, PreferencesStorage preferencesStorage,
      StringsProvider stringsProvider, CroutonHost croutonHost) {
    return new ConfirmationBottomSheetViewModel(mode, repository, remoteMessagesRepository, sessionManager, appRepository, preferencesStorage, stringsProvider, croutonHost);
  }
}
