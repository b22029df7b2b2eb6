package reportquestionui;

import dagger.internal.Factory;

import app.report.ReportAnalytics;

/**
 * The graph's name for the question report's tracker factory: a new ReportAnalytics on every get().
 */
public final class ReportQuestionNavigator_Factory {
  /**
   * This class is never instantiated; create() is its only entry point.
   */
  private ReportQuestionNavigator_Factory() {
  }

  public static Factory<ReportAnalytics> create() {
    // ReportAnalytics must keep an accessible no-argument constructor.
    return ReportAnalytics::new;
  }
}
