package reportgamereasons;

import dagger.internal.Factory;

import reportstate.ReportGameStateFactory_Factory;
import reportstate.ReportGameStateFactory;

/**
 * The graph's name for the game report's form factory (reportstate.ReportGameStateFactory_Factory).
 */
public final class ReportGameReasonsProvider_Factory {
  private ReportGameReasonsProvider_Factory() {
  }

  public static Factory<ReportGameStateFactory> create() {
    // Returns exactly what ReportGameStateFactory_Factory.create() returns, so a change there
    // applies here too.
    return ReportGameStateFactory_Factory.create();
  }
}
