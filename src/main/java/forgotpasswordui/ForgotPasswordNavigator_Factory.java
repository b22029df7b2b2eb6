package forgotpasswordui;

import dagger.internal.Factory;

import screen.StatisticView;

/**
 * Supplies a new forgot-password screen tracker on each get().
 */
public final class ForgotPasswordNavigator_Factory implements Factory<StatisticView> {
  private static final ForgotPasswordNavigator_Factory INSTANCE = new ForgotPasswordNavigator_Factory();

  @Override
  public StatisticView get() {
    return newInstance();
  }

  public static ForgotPasswordNavigator_Factory create() {
    return INSTANCE;
  }

  public static StatisticView newInstance() {
    return new StatisticView();
  }
}
