/*
 * Builds ForgotPasswordViewModel from six parts: an environment URL string, the app repository,
 * the forgot-password repository, a crouton host, the strings provider and the forgot-password
 * tracker. The constructor or create() keeps six providers. get() reads each provider once, in
 * that order, and passes the results to newInstance. newInstance calls the view model constructor
 * with the same argument order.
 */
package forgotpasswordui;

import app.cranberry.core.text.StringsProvider;
import app.cranberry.forgot_password.ForgotPasswordViewModel;
import app.cranberry.forgot_password.api.ForgotPasswordRepository;
import app.cranberry.prefs.AppRepository;

import common.CroutonHost;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.SessionAppRepository;

import screen.ForgotPasswordAnalytics;

/**
 * Builds a new ForgotPasswordViewModel on each get(), reading every provider again.
 */
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  /**
   * This Provider<String> carries no qualifier in this class. Which string arrives is decided
   * wherever the constructor or create() is called.
   */
  private final Provider<String> environmentUrlProvider;

  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<ForgotPasswordAnalytics> trackingProvider;

  public ForgotPasswordViewModel_Factory(Provider<String> environmentUrlProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<StringsProvider> stringsProvider,
      Provider<ForgotPasswordAnalytics> trackingProvider) {
    this.environmentUrlProvider = environmentUrlProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.stringsProvider = stringsProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // get() passes a SessionAppRepository where newInstance expects an AppRepository, and a
    // common.CroutonHost where it expects an app.crouton.CroutonHost. This compiles only while
    // each pair stays assignable, so changing either type's hierarchy breaks this call. All six
    // providers are read on every call.
    return newInstance(environmentUrlProvider.get(), appRepositoryProvider.get(), forgotPasswordRepositoryProvider.get(), croutonHostProvider.get(), stringsProvider.get(), trackingProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<String> environmentUrlProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<StringsProvider> stringsProvider,
      Provider<ForgotPasswordAnalytics> trackingProvider) {
    return new ForgotPasswordViewModel_Factory(environmentUrlProvider, appRepositoryProvider, forgotPasswordRepositoryProvider, croutonHostProvider, stringsProvider, trackingProvider);
  }

  public static ForgotPasswordViewModel newInstance(String environmentUrl,
      AppRepository appRepository, ForgotPasswordRepository forgotPasswordRepository,
      app.crouton.CroutonHost globalCrouton, StringsProvider stringsProvider,
      ForgotPasswordAnalytics tracking) {
    return new ForgotPasswordViewModel(environmentUrl, appRepository, forgotPasswordRepository, globalCrouton, stringsProvider, tracking);
  }
}
