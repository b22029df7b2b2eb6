/*
 * Injection factory for ActivityListener. get() reads the current-activity holder from its
 * provider at call time and builds a new listener with it. create wraps a provider, and
 * newInstance builds directly from a holder.
 */
package application;

import app.cranberry.core.navigation.CurrentActivityProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the resumed-activity watcher over the current-activity holder.
 */
public final class ActivityListener_Factory implements Factory<ActivityListener> {
  private final Provider<CurrentActivityProvider> currentActivityProvider;

  public ActivityListener_Factory(Provider<CurrentActivityProvider> currentActivityProvider) {
    this.currentActivityProvider = currentActivityProvider;
  }

  @Override
  public ActivityListener get() {
    // The provider is asked on every get(), so each listener gets whatever holder the provider
    // returns at that moment.
    return newInstance(currentActivityProvider.get());
  }

  public static ActivityListener_Factory create(Provider<CurrentActivityProvider> currentActivityProvider) {
    return new ActivityListener_Factory(currentActivityProvider);
  }

  public static ActivityListener newInstance(CurrentActivityProvider currentActivity) {
    return new ActivityListener(currentActivity);
  }
}
