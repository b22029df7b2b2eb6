package reportplayerreasons;

import dagger.internal.Factory;

import playerreport.ViewEntityMapper;

/**
 * The graph's name for the player report's form mapper factory: a new ViewEntityMapper on every get().
 */
public final class ReportPlayerReasonsProvider_Factory {
  private ReportPlayerReasonsProvider_Factory() {
  }

  public static Factory<ViewEntityMapper> create() {
    return ViewEntityMapper::new;
  }
}
