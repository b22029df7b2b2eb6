/*
 * Implements the leaderboard view model's assisted factory by passing the statistic and location
 * straight to the delegate factory, which supplies the remaining dependencies.
 */
package app.cranberry.main.leaderboard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import leaderboardui.LeaderboardViewModel_Factory;

/**
 * LeaderboardViewModel's assisted factory: the activity supplies the statistic and location, the
 * graph the rest.
 */
public final class LeaderboardViewModel_Factory_Impl implements LeaderboardViewModel.Factory {
  private final LeaderboardViewModel_Factory delegateFactory;

  LeaderboardViewModel_Factory_Impl(LeaderboardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LeaderboardViewModel create(String statistic, String location) {
    // Keeps the interface's argument order: statistic first, then location.
    return delegateFactory.get(statistic, location);
  }

  /**
   * Wraps a single instance in an InstanceFactory, so every get() on the returned provider yields
   * that same factory object.
   */
  public static Provider<LeaderboardViewModel.Factory> create(LeaderboardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LeaderboardViewModel_Factory_Impl(delegateFactory));
  }
}
