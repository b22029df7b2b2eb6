package gameroundtimer;

import app.cranberry.main.game.timer.RoundTimer;

import dagger.internal.Factory;

/**
 * Unscoped: every round view model gets a timer of its own.
 */
public final class RoundTimer_Factory implements Factory<RoundTimer> {
  /**
   * Holds no state, so one instance serves every create() call.
   */
  private static final RoundTimer_Factory INSTANCE = new RoundTimer_Factory();

  @Override
  public RoundTimer get() {
    return newInstance();
  }

  public static RoundTimer_Factory create() {
    return INSTANCE;
  }

  public static RoundTimer newInstance() {
    // Never shared: every call returns a new timer.
    return new RoundTimer();
  }
}
