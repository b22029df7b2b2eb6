package newgamenetwork;

import network.newgame.di.NewGameConverterFactoryProvider;

/**
 * The graph's name for the new-game converter factory (network.newgame.di.NewGameConverterFactoryProvider).
 */
public final class NewGameNetworkModule_ProvideConverterFactory {
  private NewGameNetworkModule_ProvideConverterFactory() {
  }

  /**
   * This always hands back the one shared NewGameConverterFactoryProvider, never a new one.
   */
  public static NewGameConverterFactoryProvider create() {
    return NewGameConverterFactoryProvider.getInstance();
  }
}
