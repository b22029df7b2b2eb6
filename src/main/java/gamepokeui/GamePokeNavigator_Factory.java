package gamepokeui;

import dagger.internal.Factory;

import p7.GamePokeAnalytics;

/**
 * The graph's name for the poke sheet's tracker factory: a new GamePokeAnalytics on every get().
 */
public final class GamePokeNavigator_Factory {
  private GamePokeNavigator_Factory() {
  }

  public static Factory<GamePokeAnalytics> create() {
    // A new GamePokeAnalytics on every get(); none is shared.
    return GamePokeAnalytics::new;
  }
}
