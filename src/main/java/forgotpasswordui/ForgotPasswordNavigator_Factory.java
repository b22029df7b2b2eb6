package forgotpasswordui;

import dagger.internal.Factory;

import screen.ForgotPasswordAnalytics;

/**
 * Supplies a new forgot-password screen tracker on each get().
 */
public final class ForgotPasswordNavigator_Factory implements Factory<ForgotPasswordAnalytics> {
  private static final ForgotPasswordNavigator_Factory INSTANCE = new ForgotPasswordNavigator_Factory();

  @Override
  public ForgotPasswordAnalytics get() {
    return newInstance();
  }

  public static ForgotPasswordNavigator_Factory create() {
    return INSTANCE;
  }

  public static ForgotPasswordAnalytics newInstance() {
    return new ForgotPasswordAnalytics();
  }
}
