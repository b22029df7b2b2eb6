package app.cranberry.main.game_summary;

import dagger.internal.InstanceFactory;

import gamesummaryui.GameSummaryViewModel_Factory;

import javax.inject.Provider;

/**
 * GameSummaryViewModel's assisted factory: the fragment supplies the game, the graph the rest.
 */
public final class GameSummaryViewModel_Factory_Impl {
  private GameSummaryViewModel_Factory_Impl() {
  }

  public static Provider<GameSummaryViewModel.Factory> create(GameSummaryViewModel_Factory delegateFactory) {
    // get() always returns this one Factory, whose create passes the game on to
    // delegateFactory.get.
    return InstanceFactory.create(delegateFactory::get);
  }
}
