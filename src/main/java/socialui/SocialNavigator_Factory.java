package socialui;

import dagger.internal.Factory;

import p9.SocialAnalytics;

/**
 * The graph's name for the Social tab's tracker factory: a new SocialAnalytics on every get().
 */
public final class SocialNavigator_Factory implements Factory<SocialAnalytics> {
  /**
   * The factory keeps no state, so one instance is shared. Each get() still builds a fresh
   * SocialAnalytics.
   */
  private static final SocialNavigator_Factory INSTANCE = new SocialNavigator_Factory();

  @Override
  public SocialAnalytics get() {
    return newInstance();
  }

  public static SocialNavigator_Factory create() {
    return INSTANCE;
  }

  public static SocialAnalytics newInstance() {
    return new SocialAnalytics();
  }
}
