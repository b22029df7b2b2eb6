package resetpasswordui;

import app.cranberry.main.reset_password.ResetPasswordAnalytics;

import dagger.internal.Factory;

/**
 * Supplies a new reset-password screen tracker on each get().
 */
public final class ResetPasswordNavigator_Factory implements Factory<ResetPasswordAnalytics> {
  private static final ResetPasswordNavigator_Factory INSTANCE = new ResetPasswordNavigator_Factory();

  @Override
  public ResetPasswordAnalytics get() {
    return newInstance();
  }

  public static ResetPasswordNavigator_Factory create() {
    return INSTANCE;
  }

  public static ResetPasswordAnalytics newInstance() {
    return new ResetPasswordAnalytics();
  }
}
