package app.cranberry.main.report.game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import reportgameui.ReportGameViewModel_Factory;

/**
 * ReportGameViewModel's assisted factory: the fragment supplies the gameId, the graph the rest.
 */
public final class ReportGameViewModel_Factory_Impl {
  private ReportGameViewModel_Factory_Impl() {
  }

  public static Provider<ReportGameViewModel.Factory> create(ReportGameViewModel_Factory delegateFactory) {
    // The method reference implements Factory.create and passes gameId to get(). Every caller gets
    // this one instance.
    return InstanceFactory.create(delegateFactory::get);
  }
}
