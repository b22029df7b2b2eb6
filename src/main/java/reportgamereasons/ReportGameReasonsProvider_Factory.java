package reportgamereasons;

import dagger.internal.Factory;

import reportstate.DefaultServiceFactory;
import reportstate.ReportGameStateFactory;

/**
 * The graph's name for the game report's form factory (reportstate.DefaultServiceFactory).
 */
public final class ReportGameReasonsProvider_Factory {
  private ReportGameReasonsProvider_Factory() {
  }

  public static Factory<ReportGameStateFactory> create() {
    return DefaultServiceFactory.create();
  }
}
