package homeui;

import feed.MedalScreenTrackerFactory;

/**
 * The graph's name for the medal screen tracker's factory, feed.MedalScreenTrackerFactory.
 */
public final class MedalNavigator_Factory {
  private MedalNavigator_Factory() {
  }

  public static MedalScreenTrackerFactory create() {
    // Nothing from the graph is needed; this create() takes no arguments.
    return MedalScreenTrackerFactory.create();
  }
}
