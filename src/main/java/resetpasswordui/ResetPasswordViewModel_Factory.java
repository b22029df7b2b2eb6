/*
 * Holds providers for the five graph-supplied dependencies of ResetPasswordViewModel; get takes
 * the reset token, the one value passed in per call, reads each provider once and passes
 * everything to newInstance, which calls the constructor with the token first. The constructor is
 * public, so the graph can build this factory directly or through create. Nothing is cached, so
 * every get(token) gives a new view model.
 */
package resetpasswordui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.reset_password.ResetPasswordAnalytics;
import app.cranberry.main.reset_password.ResetPasswordViewModel;
import app.cranberry.main.reset_password.api.ResetPasswordRepository;

import common.CroutonHost;

import javax.inject.Provider;

/**
 * Builds a new ResetPasswordViewModel for the token given to get(), reading each provider again.
 */
public final class ResetPasswordViewModel_Factory {
  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<ResetPasswordRepository> resetPasswordRepositoryProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  private final Provider<ResetPasswordAnalytics> trackingProvider;

  public ResetPasswordViewModel_Factory(Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<ResetPasswordAnalytics> trackingProvider) {
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.resetPasswordRepositoryProvider = resetPasswordRepositoryProvider;
    this.stringsProvider = stringsProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Reads all five providers on every call; whether their values are shared between view models
   * depends on their scope in the graph.
   */
  public ResetPasswordViewModel get(String token) {
    return newInstance(token, crossFeatureEventBusProvider.get(), resetPasswordRepositoryProvider.get(), stringsProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<ResetPasswordAnalytics> trackingProvider) {
    return new ResetPasswordViewModel_Factory(crossFeatureEventBusProvider, resetPasswordRepositoryProvider, stringsProvider, croutonHostProvider, trackingProvider);
  }

  /**
   * The parameter order here (token, bus, repository, strings, crouton host, tracker) must match
   * both get's call and ResetPasswordViewModel's constructor.
   */
  public static ResetPasswordViewModel newInstance(String token,
      CrossFeatureEventBus crossFeatureEventBus, ResetPasswordRepository resetPasswordRepository,
      StringsProvider stringsProvider, app.crouton.CroutonHost globalCrouton,
      ResetPasswordAnalytics tracking) {
    return new ResetPasswordViewModel(token, crossFeatureEventBus, resetPasswordRepository, stringsProvider, globalCrouton, tracking);
  }
}
