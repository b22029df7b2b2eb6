package newgamenetwork;

import network.newgame.di.NewGameRetrofitProvider;

/**
 * The graph's name for the new-game converter factory (network.newgame.di.NewGameRetrofitProvider).
 */
public final class NewGameNetworkModule_ProvideConverterFactory {
  private NewGameNetworkModule_ProvideConverterFactory() {
  }

  public static NewGameRetrofitProvider create() {
    return NewGameRetrofitProvider.getInstance();
  }
}
