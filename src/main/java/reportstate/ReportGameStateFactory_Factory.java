package reportstate;

import dagger.internal.Factory;

public final class DefaultServiceFactory implements Factory<ReportGameStateFactory> {
  @Override
  public ReportGameStateFactory get() {
    return newInstance();
  }

  public static DefaultServiceFactory create() {
    // Returns one shared factory instance. get() still constructs a new ReportGameStateFactory on
    // every call.
    return InstanceHolder.INSTANCE;
  }

  public static ReportGameStateFactory newInstance() {
    return new ReportGameStateFactory();
  }

  private static final class InstanceHolder {
    private static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();
  }
}
