package loginsignupui;

import app.analytics2.Tracking;

import dagger.internal.Factory;

/**
 * Supplies the login and signup flow's analytics, a new one on every get().
 */
public final class LoginSignupNavigator_Factory implements Factory<Tracking> {
  private static final LoginSignupNavigator_Factory INSTANCE = new LoginSignupNavigator_Factory();

  @Override
  public Tracking get() {
    return newInstance();
  }

  public static LoginSignupNavigator_Factory create() {
    return INSTANCE;
  }

  public static Tracking newInstance() {
    return new Tracking();
  }
}
