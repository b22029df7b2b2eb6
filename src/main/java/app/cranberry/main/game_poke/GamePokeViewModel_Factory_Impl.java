package app.cranberry.main.game_poke;

import dagger.internal.InstanceFactory;

import gamepokeui.GamePokeViewModel_Factory;

import javax.inject.Provider;

/**
 * GamePokeViewModel's assisted factory: the sheet supplies its destination, the graph the rest.
 */
public final class GamePokeViewModel_Factory_Impl {
  private GamePokeViewModel_Factory_Impl() {
  }

  public static Provider<GamePokeViewModel.Factory> create(GamePokeViewModel_Factory delegateFactory) {
    // get() always returns this one Factory, whose create passes the destination on to
    // delegateFactory.get.
    return InstanceFactory.create(delegateFactory::get);
  }
}
