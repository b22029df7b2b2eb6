/*
 * Only hands out ReportRepository factories: the private constructor blocks instances, and
 * create() returns a lambda serving as the Factory's get().
 */
package reportdata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.report.api.ReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ReportRepository from the dispatcher provider and the report service.
 */
public final class ReportRepositoryFactory {
  private ReportRepositoryFactory() {
  }

  public static Factory<ReportRepository> create(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ReportService> reportServiceProvider) {
    // Each get() reads both providers and builds a new repository.
    return () -> new ReportRepository(dispatcherProvider.get(), reportServiceProvider.get());
  }
}
