/*
 * Injection factory for the application's view model, built from an App Check provider and the
 * resumed-activity listener. get() asks each provider at call time, App Check first, and passes
 * both values to the constructor. create wraps the two providers, and newInstance takes ready
 * values.
 */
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
  private final Provider<ActivityListener> activityListenerProvider;

  public QuizAppApplicationViewModel_Factory(Provider<AppCheckProvider> appCheckProviderProvider, Provider<ActivityListener> activityListenerProvider) {
    this.appCheckProviderProvider = appCheckProviderProvider;
    this.activityListenerProvider = activityListenerProvider;
  }

  @Override
  public QuizAppApplicationViewModel get() {
    // Each call builds a new view model; whether one instance is shared depends on how the caller
    // scopes this factory.
    return newInstance(appCheckProviderProvider.get(), activityListenerProvider.get());
  }

  public static QuizAppApplicationViewModel_Factory create(Provider<AppCheckProvider> appCheckProviderProvider, Provider<ActivityListener> activityListenerProvider) {
    return new QuizAppApplicationViewModel_Factory(appCheckProviderProvider, activityListenerProvider);
  }

  public static QuizAppApplicationViewModel newInstance(AppCheckProvider appCheckProvider, ActivityListener activityListener) {
    return new QuizAppApplicationViewModel(appCheckProvider, activityListener);
  }
}
