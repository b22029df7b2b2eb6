package homeui;

import feed.HomeScreenTrackerFactory;

/**
 * The graph's name for the Home screen's tracker factory (feed.HomeScreenTrackerFactory).
 */
public final class HomeNavigator_Factory {
  private HomeNavigator_Factory() {
  }

  public static HomeScreenTrackerFactory create() {
    // Nothing from the graph is needed; create() takes no providers.
    return HomeScreenTrackerFactory.create();
  }
}
