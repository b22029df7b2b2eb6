/*
 * Supplies ForgotPasswordAnalytics through newInstance(), which constructs one with no arguments
 * on each call. create() returns the single stateless INSTANCE, so every caller shares this
 * factory.
 */
package forgotpasswordui;

import dagger.internal.Factory;

import screen.ForgotPasswordAnalytics;

/**
 * Supplies a new forgot-password screen tracker on each get().
 */
public final class ForgotPasswordAnalytics_Factory implements Factory<ForgotPasswordAnalytics> {
  private static final ForgotPasswordAnalytics_Factory INSTANCE = new ForgotPasswordAnalytics_Factory();

  @Override
  public ForgotPasswordAnalytics get() {
    return newInstance();
  }

  public static ForgotPasswordAnalytics_Factory create() {
    return INSTANCE;
  }

  public static ForgotPasswordAnalytics newInstance() {
    return new ForgotPasswordAnalytics();
  }
}
