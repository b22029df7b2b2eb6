/*
 * Adapts the injection-built GameViewModel_Factory to GameViewModel.Factory. create(mode) passes
 * the mode to the delegate's get. The static create wraps one instance in an InstanceFactory
 * provider so the graph can hand it out.
 */
package app.cranberry.main.game;

import app.cranberry.navigation.core.destinations.GameNavigationDestination;

import dagger.internal.InstanceFactory;

import gameui.GameViewModel_Factory;

import javax.inject.Provider;

/**
 * GameViewModel's assisted factory: the activity supplies the game's mode, the graph the rest.
 */
public final class GameViewModel_Factory_Impl implements GameViewModel.Factory {
  private final GameViewModel_Factory delegateFactory;

  GameViewModel_Factory_Impl(GameViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GameViewModel create(GameNavigationDestination.Mode mode) {
    return delegateFactory.get(mode);
  }

  public static Provider<GameViewModel.Factory> create(GameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameViewModel_Factory_Impl(delegateFactory));
  }
}
