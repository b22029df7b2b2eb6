package application;

import app.cranberry.core.network.session.AppCheckProvider;
import app.cranberry.quizapp.app.QuizAppApplicationViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the application's view model from App Check and the resumed-activity watcher.
 */
public final class QuizAppApplicationViewModel_Factory implements Factory<QuizAppApplicationViewModel> {
  private final Provider<AppCheckProvider> appCheckProviderProvider;
  private final Provider<ActivityListener> securityHandlerProvider;

  public QuizAppApplicationViewModel_Factory(Provider<AppCheckProvider> appCheckProviderProvider, Provider<ActivityListener> securityHandlerProvider) {
    this.appCheckProviderProvider = appCheckProviderProvider;
    this.securityHandlerProvider = securityHandlerProvider;
  }

  @Override
  public QuizAppApplicationViewModel get() {
    return newInstance(appCheckProviderProvider.get(), securityHandlerProvider.get());
  }

  public static QuizAppApplicationViewModel_Factory create(Provider<AppCheckProvider> appCheckProviderProvider, Provider<ActivityListener> securityHandlerProvider) {
    return new QuizAppApplicationViewModel_Factory(appCheckProviderProvider, securityHandlerProvider);
  }

  public static QuizAppApplicationViewModel newInstance(AppCheckProvider appCheckProvider, ActivityListener securityHandler) {
    return new QuizAppApplicationViewModel(appCheckProvider, securityHandler);
  }
}
