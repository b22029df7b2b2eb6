/*
 * Supplies EmailVerifyAnalytics through newInstance(), which constructs one with no arguments on
 * each call. create() returns the single stateless INSTANCE, so every caller shares this factory.
 */
package emailverifyui;

import emailverify.EmailVerifyAnalytics;

import dagger.internal.Factory;

/**
 * Supplies a new email verification screen tracker on each get().
 */
public final class EmailVerifyAnalytics_Factory implements Factory<EmailVerifyAnalytics> {
  private static final EmailVerifyAnalytics_Factory INSTANCE = new EmailVerifyAnalytics_Factory();

  @Override
  public EmailVerifyAnalytics get() {
    return newInstance();
  }

  public static EmailVerifyAnalytics_Factory create() {
    return INSTANCE;
  }

  public static EmailVerifyAnalytics newInstance() {
    return new EmailVerifyAnalytics();
  }
}
