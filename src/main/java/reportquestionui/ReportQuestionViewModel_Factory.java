/*
 * Holds a provider for each of ReportQuestionViewModel's dependencies and, given a
 * QuestionParcelable, builds a view model from that question plus one get() on every provider. The
 * constructor is private, so the static create is the way in: the graph calls it once with seven
 * providers and keeps the factory for later get(question) calls. No value is cached here, so
 * whether two view models share a repository, event bus or tracker rests only on how each provider
 * is scoped in the graph.
 */
package reportquestionui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.report.api.ReportRepository;
import app.cranberry.main.report.question.ReportQuestionViewModel;
import app.cranberry.data.parcelable.QuestionParcelable;

import common.CroutonHost;

import javax.inject.Provider;

import reportquestionreasons.ReportQuestionReasonsProvider;
import app.report.ReportAnalytics;

import platform.SessionAppRepository;

/**
 * Builds ReportQuestionViewModels for the assisted factory: each get(question) reads every provider again.
 */
public final class ReportQuestionViewModel_Factory {
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  /**
   * Supplies ReportQuestionReasonsProvider, whose createState builds the form entity; it is the
   * view model's fourth constructor argument.
   */
  private final Provider<ReportQuestionReasonsProvider> mapperProvider;

  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  private final Provider<ReportAnalytics> trackingProvider;

  private ReportQuestionViewModel_Factory(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider, Provider<ReportQuestionReasonsProvider> mapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<ReportAnalytics> trackingProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.stringsProvider = stringsProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * The question comes first, then the providers' values in field order; this order has to follow
   * ReportQuestionViewModel's parameter list, and each call reads all seven providers again.
   */
  public ReportQuestionViewModel get(QuestionParcelable question) {
    return new ReportQuestionViewModel(question, appRepositoryProvider.get(), reportRepositoryProvider.get(), mapperProvider.get(), crossFeatureEventBusProvider.get(), stringsProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  /**
   * Takes the providers in the same order the constructor stores them.
   */
  public static ReportQuestionViewModel_Factory create(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider, Provider<ReportQuestionReasonsProvider> mapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<ReportAnalytics> trackingProvider) {
    return new ReportQuestionViewModel_Factory(appRepositoryProvider, reportRepositoryProvider, mapperProvider, crossFeatureEventBusProvider, stringsProvider, croutonHostProvider, trackingProvider);
  }
}
