package leaderboardui;

import leaderboard.LeaderboardTracking;

import dagger.internal.Factory;

/**
 * The graph's name for the leaderboard's tracker factory: a new LeaderboardTracking on every get().
 */
public final class LeaderboardNavigator_Factory implements Factory<LeaderboardTracking> {
  private static final LeaderboardNavigator_Factory INSTANCE = new LeaderboardNavigator_Factory();

  @Override
  public LeaderboardTracking get() {
    return newInstance();
  }

  /**
   * One shared factory is handed out. Each get() still returns a fresh LeaderboardTracking, so
   * callers never share a tracker through this factory.
   */
  public static LeaderboardNavigator_Factory create() {
    return INSTANCE;
  }

  public static LeaderboardTracking newInstance() {
    return new LeaderboardTracking();
  }
}
