package valvanex;

import dagger.internal.Factory;

/**
 * The graph's name for the leaderboard's view-entity mapper factory: a new LeaderboardStateMapper on every get().
 */
public final class LeaderboardViewEntityMapper_Factory implements Factory<LeaderboardStateMapper> {
  /**
   * The factory keeps no state, so one instance is shared. Each get() still builds a new
   * LeaderboardStateMapper, so mappers are never shared through it.
   */
  private static final LeaderboardViewEntityMapper_Factory INSTANCE = new LeaderboardViewEntityMapper_Factory();

  @Override
  public LeaderboardStateMapper get() {
    return newInstance();
  }

  public static LeaderboardViewEntityMapper_Factory create() {
    return INSTANCE;
  }

  public static LeaderboardStateMapper newInstance() {
    return new LeaderboardStateMapper();
  }
}
