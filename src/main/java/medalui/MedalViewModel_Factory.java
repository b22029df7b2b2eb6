/*
 * Assisted factory for MedalViewModel. The graph supplies the event bus and the screen tracker
 * through providers, while the caller passes the medal to get(). It does not implement Factory,
 * because its get() needs that argument. newInstance joins the two kinds of input in the
 * constructor's order.
 */
package medalui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.main.medal.MedalViewModel;
import app.cranberry.medals.MedalEntity;

import feed.MedalScreenTracker;

import javax.inject.Provider;

/**
 * Builds a MedalViewModel for the medal it is given (the assisted argument).
 */
public final class MedalViewModel_Factory {
  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<MedalScreenTracker> trackerProvider;

  public MedalViewModel_Factory(Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<MedalScreenTracker> trackerProvider) {
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Both providers are read again for each medal, and the medal itself is passed through
   * unchanged.
   */
  public MedalViewModel get(MedalEntity medal) {
    return newInstance(crossFeatureEventBusProvider.get(), trackerProvider.get(), medal);
  }

  public static MedalViewModel_Factory create(
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<MedalScreenTracker> trackerProvider) {
    return new MedalViewModel_Factory(crossFeatureEventBusProvider, trackerProvider);
  }

  public static MedalViewModel newInstance(CrossFeatureEventBus crossFeatureEventBus,
      MedalScreenTracker tracker, MedalEntity medal) {
    return new MedalViewModel(crossFeatureEventBus, tracker, medal);
  }
}
