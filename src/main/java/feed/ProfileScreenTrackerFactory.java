/*
 * Dagger factory for ProfileScreenTracker with no dependencies: create() always returns one
 * holder-initialized factory, and get() delegates to newInstance(), which builds a new tracker on
 * every call.
 */
package feed;

import dagger.internal.Factory;

public final class ProfileScreenTrackerFactory implements Factory<ProfileScreenTracker> {
  @Override
  public ProfileScreenTracker get() {
    return newInstance();
  }

  public static ProfileScreenTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileScreenTracker newInstance() {
    return new ProfileScreenTracker();
  }

  private static final class InstanceHolder {
    private static final ProfileScreenTrackerFactory INSTANCE = new ProfileScreenTrackerFactory();
  }
}
