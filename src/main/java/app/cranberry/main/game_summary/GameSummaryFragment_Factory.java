package app.cranberry.main.game_summary;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GameSummaryFragment on every get(), for the session's fragment factory.
 */
public final class GameSummaryFragment_Factory {
  private GameSummaryFragment_Factory() {
  }

  public static Factory<GameSummaryFragment> create(Provider<GameSummaryViewModel.Factory> viewModelFactoryProvider) {
    // Asks the provider on every get(), so each fragment gets the factory handed out then.
    return () -> new GameSummaryFragment(viewModelFactoryProvider.get());
  }
}
