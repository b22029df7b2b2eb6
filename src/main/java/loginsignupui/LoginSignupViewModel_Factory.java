/*
 * Builds LoginSignupViewModel objects bound to an Activity the caller supplies at run time. That
 * is why it offers get(Activity) instead of implementing the graph's plain Factory interface. It
 * holds nine providers for the view model's other dependencies, all resolved inside get.
 * newInstance takes the activity first and the nine values after it, then calls the view model's
 * constructor. Nothing is cached, so two calls with the same activity give two separate view
 * models.
 */
package loginsignupui;

import android.app.Activity;

import app.analytics2.Tracking;
import app.cranberry.core.app_config.AppConfig;
import app.cranberry.core.network.session.SessionManager;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.login_signup.LoginSignupViewModel;
import app.cranberry.login_signup.api.LoginSignupRepository;
import app.cranberry.remote_messages.api.RemoteMessagesRepository;

import common.CroutonHost;

import javax.inject.Provider;

import platform.SessionAppRepository;

import purchases.PurchasesWrapper;

/**
 * Builds a new LoginSignupViewModel for the activity given to get(), reading each provider again.
 */
public final class LoginSignupViewModel_Factory {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<LoginSignupRepository> loginSignupRepositoryProvider;

  private final Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider;

  private final Provider<PurchasesWrapper> purchasesWrapperProvider;

  /**
   * The crouton host is resolved per view model like the other dependencies, not held across
   * calls.
   */
  private final Provider<CroutonHost> croutonHostProvider;

  private final Provider<Tracking> trackingProvider;

  /**
   * This constructor and create take the providers in the same order as newInstance's parameters
   * after the activity.
   */
  public LoginSignupViewModel_Factory(Provider<AppConfig> appConfigProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<StringsProvider> stringsProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<LoginSignupRepository> loginSignupRepositoryProvider,
      Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider,
      Provider<PurchasesWrapper> purchasesWrapperProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<Tracking> trackingProvider) {
    this.appConfigProvider = appConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.stringsProvider = stringsProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.loginSignupRepositoryProvider = loginSignupRepositoryProvider;
    this.remoteMessagesRepositoryProvider = remoteMessagesRepositoryProvider;
    this.purchasesWrapperProvider = purchasesWrapperProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  public LoginSignupViewModel get(Activity activity) {
    // The activity is passed through untouched and first; each provider is read once per call,
    // left to right, so a provider that throws stops the build and the later providers are not
    // read.
    return newInstance(activity, appConfigProvider.get(), sessionManagerProvider.get(), stringsProvider.get(), appRepositoryProvider.get(), loginSignupRepositoryProvider.get(), remoteMessagesRepositoryProvider.get(), purchasesWrapperProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  public static LoginSignupViewModel_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<StringsProvider> stringsProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<LoginSignupRepository> loginSignupRepositoryProvider,
      Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider,
      Provider<PurchasesWrapper> purchasesWrapperProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<Tracking> trackingProvider) {
    return new LoginSignupViewModel_Factory(appConfigProvider, sessionManagerProvider, stringsProvider, appRepositoryProvider, loginSignupRepositoryProvider, remoteMessagesRepositoryProvider, purchasesWrapperProvider, croutonHostProvider, trackingProvider);
  }

  /**
   * Parameters follow the view model constructor's order exactly; a change there means updating
   * this method, get, create and the constructor together.
   */
  public static LoginSignupViewModel newInstance(Activity activity, AppConfig appConfig,
      SessionManager sessionManager, StringsProvider stringsProvider,
      SessionAppRepository appRepository, LoginSignupRepository loginSignupRepository,
      RemoteMessagesRepository remoteMessagesRepository, PurchasesWrapper purchasesWrapper,
      CroutonHost croutonHost, Tracking tracking) {
    return new LoginSignupViewModel(activity, appConfig, sessionManager, stringsProvider, appRepository, loginSignupRepository, remoteMessagesRepository, purchasesWrapper, croutonHost, tracking);
  }
}
