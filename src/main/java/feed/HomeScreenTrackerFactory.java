/*
 * Dagger factory for HomeScreenTracker with no dependencies: the factory itself is one shared
 * holder instance, while get() and newInstance() build a new tracker on each call.
 */
package feed;

import dagger.internal.Factory;

public final class HomeScreenTrackerFactory implements Factory<HomeScreenTracker> {
  @Override
  public HomeScreenTracker get() {
    return newInstance();
  }

  public static HomeScreenTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeScreenTracker newInstance() {
    return new HomeScreenTracker();
  }

  private static final class InstanceHolder {
    private static final HomeScreenTrackerFactory INSTANCE = new HomeScreenTrackerFactory();
  }
}
