package reportplayerui;

import dagger.internal.Factory;

import playerreport.Tracking;

/**
 * The graph's name for the player report's tracker factory: a new Tracking on every get().
 */
public final class ReportPlayerNavigator_Factory {
  private ReportPlayerNavigator_Factory() {
  }

  public static Factory<Tracking> create() {
    return Tracking::new;
  }
}
