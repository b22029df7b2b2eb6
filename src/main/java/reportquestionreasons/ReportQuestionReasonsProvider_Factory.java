package reportquestionreasons;

import dagger.internal.Factory;

/**
 * Builds a new question report form mapper on every get().
 */
public final class ReportQuestionReasonsProvider_Factory {
  /**
   * This class is never instantiated; create() is its only entry point.
   */
  private ReportQuestionReasonsProvider_Factory() {
  }

  public static Factory<ReportQuestionReasonsProvider> create() {
    return ReportQuestionReasonsProvider::new;
  }
}
