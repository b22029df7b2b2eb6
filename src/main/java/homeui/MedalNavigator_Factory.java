package homeui;

import feed.HomeHelperFactory;

/**
 * The graph's name for the medal screen tracker's factory, feed.HomeHelperFactory.
 */
public final class MedalNavigator_Factory {
  private MedalNavigator_Factory() {
  }

  public static HomeHelperFactory create() {
    return HomeHelperFactory.create();
  }
}
