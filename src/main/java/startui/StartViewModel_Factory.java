/*
 * Dagger factory for StartViewModel, which takes eight collaborators: the start repository, the
 * session's app repository, preference storage, the reviews repository, the session manager, the
 * strings provider, the purchases wrapper and the remote messages repository. The constructor
 * keeps one provider per collaborator. get() reads all eight and passes them to newInstance, which
 * calls StartViewModel's constructor with the arguments in the same order. create() only stores
 * the providers, so nothing is resolved until the first get().
 */
package startui;

import app.cranberry.core.network.session.SessionManager;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.quizapp.StartViewModel;
import app.cranberry.quizapp.api.StartRepository;
import app.cranberry.remote_messages.api.RemoteMessagesRepository;
import app.cranberry.reviews.api.ReviewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.PreferencesStorage;
import platform.SessionAppRepository;

import purchases.PurchasesWrapper;

/**
 * Builds a new StartViewModel on every get(), reading each provider again.
 */
public final class StartViewModel_Factory implements Factory<StartViewModel> {
  /**
   * Supplies the StartRepository; StartRepositoryFactory shows it is built from a dispatcher
   * provider and a StartService.
   */
  private final Provider<StartRepository> startRepositoryProvider;

  /**
   * SessionAppRepository is the same type that SocialComponentViewEntityMapper_Factory takes for
   * the session's stored identity.
   */
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<PurchasesWrapper> purchasesWrapperProvider;

  private final Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider;

  public StartViewModel_Factory(Provider<StartRepository> startRepositoryProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<StringsProvider> stringsProvider,
      Provider<PurchasesWrapper> purchasesWrapperProvider,
      Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider) {
    this.startRepositoryProvider = startRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.stringsProvider = stringsProvider;
    this.purchasesWrapperProvider = purchasesWrapperProvider;
    this.remoteMessagesRepositoryProvider = remoteMessagesRepositoryProvider;
  }

  @Override
  public StartViewModel get() {
    // All eight providers are read in declaration order on each call, so each get() builds a
    // separate view model. A provider that throws stops the call before the constructor runs.
    return newInstance(startRepositoryProvider.get(), appRepositoryProvider.get(), preferencesStorageProvider.get(), reviewsRepositoryProvider.get(), sessionManagerProvider.get(), stringsProvider.get(), purchasesWrapperProvider.get(), remoteMessagesRepositoryProvider.get());
  }

  public static StartViewModel_Factory create(Provider<StartRepository> startRepositoryProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<StringsProvider> stringsProvider,
      Provider<PurchasesWrapper> purchasesWrapperProvider,
      Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider) {
    return new StartViewModel_Factory(startRepositoryProvider, appRepositoryProvider, preferencesStorageProvider, reviewsRepositoryProvider, sessionManagerProvider, stringsProvider, purchasesWrapperProvider, remoteMessagesRepositoryProvider);
  }

  /**
   * Static entry that skips the providers, for graph code that already holds the eight
   * dependencies; its parameter order mirrors the constructor.
   */
  public static StartViewModel newInstance(StartRepository startRepository,
      SessionAppRepository appRepository, PreferencesStorage preferencesStorage,
      ReviewsRepository reviewsRepository, SessionManager sessionManager,
      StringsProvider stringsProvider, PurchasesWrapper purchasesWrapper,
      RemoteMessagesRepository remoteMessagesRepository) {
    return new StartViewModel(startRepository, appRepository, preferencesStorage, reviewsRepository, sessionManager, stringsProvider, purchasesWrapper, remoteMessagesRepository);
  }
}
