package reportgameui;

import dagger.internal.Factory;

import report.ReportGameScreenTracker;

/**
 * The graph's name for the game report's tracker factory: a new ReportGameScreenTracker on every get().
 */
public final class ReportGameNavigator_Factory {
  private ReportGameNavigator_Factory() {
  }

  public static Factory<ReportGameScreenTracker> create() {
    // This compiles only while ReportGameScreenTracker keeps a no-argument constructor.
    return ReportGameScreenTracker::new;
  }
}
