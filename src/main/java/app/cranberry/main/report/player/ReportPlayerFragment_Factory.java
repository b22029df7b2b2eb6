package app.cranberry.main.report.player;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReportPlayerFragment on every get(), for the session's fragment factory.
 */
public final class ReportPlayerFragment_Factory {
  private ReportPlayerFragment_Factory() {
  }

  public static Factory<ReportPlayerFragment> create(Provider<ReportPlayerViewModel.Factory> viewModelFactoryProvider) {
    // Gets the view model factory again for each fragment it builds.
    return () -> new ReportPlayerFragment(viewModelFactoryProvider.get());
  }
}
