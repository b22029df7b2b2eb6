/*
 * Holds one provider for each dependency of GameSummaryViewModel except the game itself, which
 * arrives with each get(game) call. The class does not implement Factory, whose get() takes no
 * argument. Callers obtain an instance through create(), the only route past the private
 * constructor, and then call get(game) once per view model.
 */
package gamesummaryui;

import app.cranberry.core.text.StringsProvider;
import app.cranberry.data.parcelable.GameParcelable;
import app.cranberry.main.game_summary.GameSummaryViewModel;
import app.cranberry.main.game_summary.api.GameSummaryRepository;
import app.cranberry.reviews.api.ReviewsRepository;

import common.CroutonHost;

import gamesummary2.GameSummaryAnalytics;

import gamesummarymapping.GameSummaryViewEntityMapper;

import javax.inject.Provider;

import platform.SessionAppRepository;

/**
 * Builds GameSummaryViewModels for the assisted factory: each get(game) reads every provider again.
 */
public final class GameSummaryViewModel_Factory {
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<GameSummaryRepository> gameSummaryRepositoryProvider;

  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  private final Provider<GameSummaryViewEntityMapper> viewEntityMapperProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  private final Provider<GameSummaryAnalytics> trackingProvider;

  private GameSummaryViewModel_Factory(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<GameSummaryRepository> gameSummaryRepositoryProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<GameSummaryViewEntityMapper> viewEntityMapperProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<GameSummaryAnalytics> trackingProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.gameSummaryRepositoryProvider = gameSummaryRepositoryProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.viewEntityMapperProvider = viewEntityMapperProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * The game goes first in the constructor call, followed by the six provider values read in field
   * order. The game is passed through unchanged and is not checked for null here.
   */
  public GameSummaryViewModel get(GameParcelable game) {
    return new GameSummaryViewModel(game, appRepositoryProvider.get(), gameSummaryRepositoryProvider.get(), reviewsRepositoryProvider.get(), viewEntityMapperProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  /**
   * Stores the providers without reading them, so dependencies are resolved only later, once per
   * get(game) call.
   */
  public static GameSummaryViewModel_Factory create(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<GameSummaryRepository> gameSummaryRepositoryProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<GameSummaryViewEntityMapper> viewEntityMapperProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<GameSummaryAnalytics> trackingProvider) {
    return new GameSummaryViewModel_Factory(appRepositoryProvider, gameSummaryRepositoryProvider, reviewsRepositoryProvider, viewEntityMapperProvider, croutonHostProvider, trackingProvider);
  }
}
