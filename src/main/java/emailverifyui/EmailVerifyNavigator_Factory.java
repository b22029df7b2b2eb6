package emailverifyui;

import emailverify.EmailVerifyAnalytics;

import dagger.internal.Factory;

/**
 * Supplies a new email verification screen tracker on each get().
 */
public final class EmailVerifyNavigator_Factory implements Factory<EmailVerifyAnalytics> {
  private static final EmailVerifyNavigator_Factory INSTANCE = new EmailVerifyNavigator_Factory();

  @Override
  public EmailVerifyAnalytics get() {
    return newInstance();
  }

  public static EmailVerifyNavigator_Factory create() {
    return INSTANCE;
  }

  public static EmailVerifyAnalytics newInstance() {
    return new EmailVerifyAnalytics();
  }
}
