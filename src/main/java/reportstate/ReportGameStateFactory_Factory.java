/*
 * Supplies ReportGameStateFactory objects to Dagger with no dependencies: the
 * ReportGameStateFactory_Factory wrapper is a holder-based singleton, but get() and newInstance()
 * each return a new ReportGameStateFactory.
 */
package reportstate;

import dagger.internal.Factory;

public final class ReportGameStateFactory_Factory implements Factory<ReportGameStateFactory> {
  @Override
  public ReportGameStateFactory get() {
    return newInstance();
  }

  public static ReportGameStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportGameStateFactory newInstance() {
    return new ReportGameStateFactory();
  }

  private static final class InstanceHolder {
    private static final ReportGameStateFactory_Factory INSTANCE = new ReportGameStateFactory_Factory();
  }
}
