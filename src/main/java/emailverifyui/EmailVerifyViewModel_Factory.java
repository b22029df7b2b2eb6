/*
 * Builds EmailVerifyViewModel, which needs a code that is only known at run time. Unlike the other
 * factories here, it implements no Factory interface, because its get takes that code as an
 * argument. get(code) reads the four kept providers for the event bus, repository, strings and
 * tracker, then calls newInstance. newInstance is the plain constructor call for callers that
 * already hold every part.
 */
package emailverifyui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.email_verify.EmailVerifyViewModel;
import app.cranberry.main.email_verify.api.EmailVerifyRepository;

import emailverify.EmailVerifyAnalytics;

import javax.inject.Provider;

/**
 * Builds a new EmailVerifyViewModel for the code given to get(), reading each provider again.
 */
public final class EmailVerifyViewModel_Factory {
  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<EmailVerifyRepository> emailVerifyRepositoryProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<EmailVerifyAnalytics> trackingProvider;

  public EmailVerifyViewModel_Factory(Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<EmailVerifyRepository> emailVerifyRepositoryProvider,
      Provider<StringsProvider> stringsProvider, Provider<EmailVerifyAnalytics> trackingProvider) {
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.emailVerifyRepositoryProvider = emailVerifyRepositoryProvider;
    this.stringsProvider = stringsProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * The code is passed through unchanged as the first constructor argument. A null code is not
   * checked here and reaches the view model as it is.
   */
  public EmailVerifyViewModel get(String code) {
    return newInstance(code, crossFeatureEventBusProvider.get(), emailVerifyRepositoryProvider.get(), stringsProvider.get(), trackingProvider.get());
  }

  public static EmailVerifyViewModel_Factory create(
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<EmailVerifyRepository> emailVerifyRepositoryProvider,
      Provider<StringsProvider> stringsProvider, Provider<EmailVerifyAnalytics> trackingProvider) {
    return new EmailVerifyViewModel_Factory(crossFeatureEventBusProvider, emailVerifyRepositoryProvider, stringsProvider, trackingProvider);
  }

  public static EmailVerifyViewModel newInstance(String code,
      CrossFeatureEventBus crossFeatureEventBus, EmailVerifyRepository emailVerifyRepository,
      StringsProvider stringsProvider, EmailVerifyAnalytics tracking) {
    // The argument order must match EmailVerifyViewModel's constructor: code, event bus,
    // repository, strings, tracker.
    return new EmailVerifyViewModel(code, crossFeatureEventBus, emailVerifyRepository, stringsProvider, tracking);
  }
}
