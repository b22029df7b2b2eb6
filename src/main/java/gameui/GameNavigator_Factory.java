package gameui;

import app.analytics.GameAnalyticsLogger;

import dagger.internal.Factory;

/**
 * The graph's name for the game screens' tracker factory: a new GameAnalyticsLogger on every get().
 */
public final class GameNavigator_Factory implements Factory<GameAnalyticsLogger> {
  /**
   * The factory holds no state, so one instance serves every caller; get() still builds a new
   * logger each time.
   */
  private static final GameNavigator_Factory INSTANCE = new GameNavigator_Factory();

  @Override
  public GameAnalyticsLogger get() {
    return newInstance();
  }

  public static GameNavigator_Factory create() {
    return INSTANCE;
  }

  public static GameAnalyticsLogger newInstance() {
    return new GameAnalyticsLogger();
  }
}
