package homeui;

import feed.HomeStateFactory;

/**
 * The graph's name for the profile screen tracker's factory, feed.HomeStateFactory.
 */
public final class ProfileNavigator_Factory {
  private ProfileNavigator_Factory() {
  }

  public static HomeStateFactory create() {
    return HomeStateFactory.create();
  }
}
