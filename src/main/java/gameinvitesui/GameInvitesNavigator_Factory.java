package gameinvitesui;

import app.invites.ui.GameInvitesScreenTracker;

import dagger.internal.Factory;

/**
 * The graph's name for the game invites screen's tracker factory: a new GameInvitesScreenTracker on every get().
 */
public final class GameInvitesNavigator_Factory implements Factory<GameInvitesScreenTracker> {
  /**
   * Holds no state, so one instance serves every create() call.
   */
  private static final GameInvitesNavigator_Factory INSTANCE = new GameInvitesNavigator_Factory();

  @Override
  public GameInvitesScreenTracker get() {
    return newInstance();
  }

  public static GameInvitesNavigator_Factory create() {
    return INSTANCE;
  }

  public static GameInvitesScreenTracker newInstance() {
    // Not shared: every get() returns a new tracker.
    return new GameInvitesScreenTracker();
  }
}
