/*
 * Dagger factory for MedalScreenTracker that needs no inputs: create() returns a single factory
 * built on first use, and each get() builds a new tracker through newInstance().
 */
package feed;

import dagger.internal.Factory;

public final class MedalScreenTrackerFactory implements Factory<MedalScreenTracker> {
  @Override
  public MedalScreenTracker get() {
    return newInstance();
  }

  public static MedalScreenTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MedalScreenTracker newInstance() {
    return new MedalScreenTracker();
  }

  private static final class InstanceHolder {
    private static final MedalScreenTrackerFactory INSTANCE = new MedalScreenTrackerFactory();
  }
}
