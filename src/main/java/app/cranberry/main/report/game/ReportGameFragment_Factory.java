package app.cranberry.main.report.game;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReportGameFragment on every get(), for the session's fragment factory.
 */
public final class ReportGameFragment_Factory {
  private ReportGameFragment_Factory() {
  }

  public static Factory<ReportGameFragment> create(Provider<ReportGameViewModel.Factory> viewModelFactoryProvider) {
    // Gets the view model factory again for each fragment it builds.
    return () -> new ReportGameFragment(viewModelFactoryProvider.get());
  }
}
