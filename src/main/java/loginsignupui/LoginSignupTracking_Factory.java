package loginsignupui;

import app.analytics2.Tracking;

import dagger.internal.Factory;

/**
 * Supplies the login and signup flow's analytics, a new one on every get().
 */
public final class LoginSignupTracking_Factory implements Factory<Tracking> {
  private static final LoginSignupTracking_Factory INSTANCE = new LoginSignupTracking_Factory();

  @Override
  public Tracking get() {
    return newInstance();
  }

  /**
   * One shared factory is handed out, but newInstance() still makes a separate Tracking for each
   * get().
   */
  public static LoginSignupTracking_Factory create() {
    return INSTANCE;
  }

  public static Tracking newInstance() {
    return new Tracking();
  }
}
