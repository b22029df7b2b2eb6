/*
 * The class cannot be built. create() returns a method reference, so each get() on the factory
 * calls SessionServices.converterFactory() again.
 */
package gamepokenetwork;

import dagger.internal.Factory;

import retrofit2.Converter;

import sessionservice.SessionServices;

/**
 * Supplies the GamePokeService's converter factory.
 */
public final class GamePokeNetworkModule_ProvideConverterFactory {
  private GamePokeNetworkModule_ProvideConverterFactory() {
  }

  public static Factory<Converter.Factory> create() {
    return SessionServices::converterFactory;
  }
}
