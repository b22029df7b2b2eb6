package newgameui;

import app.newgame.NewGameAnalytics;

import dagger.internal.Factory;

/**
 * The graph's name for the new-game sheet's tracker factory: a new NewGameAnalytics on every get().
 */
public final class NewGameNavigator_Factory implements Factory<NewGameAnalytics> {
  /**
   * There is one shared, stateless factory. create() always returns it, while get() still builds a
   * fresh NewGameAnalytics.
   */
  private static final NewGameNavigator_Factory INSTANCE = new NewGameNavigator_Factory();

  @Override
  public NewGameAnalytics get() {
    return newInstance();
  }

  public static NewGameNavigator_Factory create() {
    return INSTANCE;
  }

  public static NewGameAnalytics newInstance() {
    return new NewGameAnalytics();
  }
}
