package forgotpasswordui;

import dagger.internal.Factory;

import screen.StatisticView;

/**
 * Supplies a new forgot-password screen tracker on each get().
 */
public final class ForgotPasswordAnalytics_Factory implements Factory<StatisticView> {
  private static final ForgotPasswordAnalytics_Factory INSTANCE = new ForgotPasswordAnalytics_Factory();

  @Override
  public StatisticView get() {
    return newInstance();
  }

  public static ForgotPasswordAnalytics_Factory create() {
    return INSTANCE;
  }

  public static StatisticView newInstance() {
    return new StatisticView();
  }
}
