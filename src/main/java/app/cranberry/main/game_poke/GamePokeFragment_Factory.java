package app.cranberry.main.game_poke;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new poke sheet on every get(), for the session's fragment factory.
 */
public final class GamePokeFragment_Factory {
  private GamePokeFragment_Factory() {
  }

  public static Factory<GamePokeFragment> create(Provider<GamePokeViewModel.Factory> viewModelFactoryProvider) {
    // Asks the provider on every get(), so each sheet is built with the factory handed out at that
    // moment.
    return () -> new GamePokeFragment(viewModelFactoryProvider.get());
  }
}
