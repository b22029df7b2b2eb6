package app.cranberry.main.report.player;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import reportplayerui.ReportPlayerViewModel_Factory;

/**
 * ReportPlayerViewModel's assisted factory: the fragment supplies the playerId, the graph the rest.
 */
public final class ReportPlayerViewModel_Factory_Impl {
  private ReportPlayerViewModel_Factory_Impl() {
  }

  public static Provider<ReportPlayerViewModel.Factory> create(ReportPlayerViewModel_Factory delegateFactory) {
    // The method reference implements Factory.create and passes playerId to get(). Every caller
    // gets this one instance.
    return InstanceFactory.create(delegateFactory::get);
  }
}
