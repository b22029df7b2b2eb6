/*
 * create always returns the one stateless INSTANCE; get() goes through newInstance, which the
 * graph may also call directly.
 */
package resetpasswordui;

import app.cranberry.main.reset_password.ResetPasswordAnalytics;

import dagger.internal.Factory;

/**
 * Supplies a new reset-password screen tracker on each get().
 */
public final class ResetPasswordAnalytics_Factory implements Factory<ResetPasswordAnalytics> {
  private static final ResetPasswordAnalytics_Factory INSTANCE = new ResetPasswordAnalytics_Factory();

  @Override
  public ResetPasswordAnalytics get() {
    return newInstance();
  }

  public static ResetPasswordAnalytics_Factory create() {
    return INSTANCE;
  }

  /**
   * Calls the no-argument constructor, so nothing from the graph reaches the tracker.
   */
  public static ResetPasswordAnalytics newInstance() {
    return new ResetPasswordAnalytics();
  }
}
