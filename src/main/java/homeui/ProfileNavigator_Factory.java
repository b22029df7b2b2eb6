package homeui;

import feed.ProfileScreenTrackerFactory;

/**
 * The graph's name for the profile screen tracker's factory, feed.ProfileScreenTrackerFactory.
 */
public final class ProfileNavigator_Factory {
  private ProfileNavigator_Factory() {
  }

  public static ProfileScreenTrackerFactory create() {
    // No providers are passed; the profile tracker factory needs none.
    return ProfileScreenTrackerFactory.create();
  }
}
