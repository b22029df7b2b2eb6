package gamesummaryui;

import dagger.internal.Factory;

import gamesummary2.GameSummaryAnalytics;

/**
 * The graph's name for the game summary's tracker factory: a new GameSummaryAnalytics on every get().
 */
public final class GameSummaryNavigator_Factory {
  private GameSummaryNavigator_Factory() {
  }

  public static Factory<GameSummaryAnalytics> create() {
    // A constructor reference: every get() runs the no-argument constructor again.
    return GameSummaryAnalytics::new;
  }
}
