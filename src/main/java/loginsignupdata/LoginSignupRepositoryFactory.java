/*
 * Supplies LoginSignupRepository to the dependency graph. It keeps providers for the coroutine
 * dispatchers and for both services: the one used before a player has a session and the one used
 * once signed in. get resolves the three providers in that order and passes the results to
 * newInstance, which constructs the repository. Nothing is cached, so each get builds a new
 * repository.
 */
package loginsignupdata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.login_signup.api.LoginSignupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoginSignupRepository from the dispatcher provider and both login and signup services.
 */
public final class LoginSignupRepositoryFactory implements Factory<LoginSignupRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<UnauthorisedLoginSignupService> unauthorisedServiceProvider;

  private final Provider<AuthorisedLoginSignupService> authorisedServiceProvider;

  public LoginSignupRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<UnauthorisedLoginSignupService> unauthorisedServiceProvider,
      Provider<AuthorisedLoginSignupService> authorisedServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.unauthorisedServiceProvider = unauthorisedServiceProvider;
    this.authorisedServiceProvider = authorisedServiceProvider;
  }

  @Override
  public LoginSignupRepository get() {
    // The two services are distinct types, so the unauthorised and authorised values cannot be
    // passed in each other's place at this call.
    return newInstance(dispatcherProvider.get(), unauthorisedServiceProvider.get(), authorisedServiceProvider.get());
  }

  public static LoginSignupRepositoryFactory create(
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<UnauthorisedLoginSignupService> unauthorisedServiceProvider,
      Provider<AuthorisedLoginSignupService> authorisedServiceProvider) {
    return new LoginSignupRepositoryFactory(dispatcherProvider, unauthorisedServiceProvider, authorisedServiceProvider);
  }

  public static LoginSignupRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      UnauthorisedLoginSignupService unauthorisedService,
      AuthorisedLoginSignupService authorisedService) {
    // Parameter order mirrors the repository constructor, which create, the constructor and get
    // also follow.
    return new LoginSignupRepository(dispatcherProvider, unauthorisedService, authorisedService);
  }
}
