package reportplayerui;

import dagger.internal.Factory;

import playerreport.ReportPlayerAnalytics;

/**
 * The graph's name for the player report's tracker factory: a new ReportPlayerAnalytics on every get().
 */
public final class ReportPlayerNavigator_Factory {
  private ReportPlayerNavigator_Factory() {
  }

  public static Factory<ReportPlayerAnalytics> create() {
    // This compiles only while ReportPlayerAnalytics keeps a no-argument constructor.
    return ReportPlayerAnalytics::new;
  }
}
