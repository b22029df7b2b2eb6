package reportplayerreasons;

import dagger.internal.Factory;

import playerreport.ReportPlayerViewEntityMapper;

/**
 * The graph's name for the player report's form mapper factory: a new ReportPlayerViewEntityMapper on every get().
 */
public final class ReportPlayerReasonsProvider_Factory {
  private ReportPlayerReasonsProvider_Factory() {
  }

  public static Factory<ReportPlayerViewEntityMapper> create() {
    // This breaks if ReportPlayerViewEntityMapper's constructor ever takes a parameter.
    return ReportPlayerViewEntityMapper::new;
  }
}
