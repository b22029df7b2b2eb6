/*
 * Builds MedalViewModels for the assisted factory interface by passing the chosen medal to the
 * delegate factory, which fills in the other constructor arguments.
 */
package app.cranberry.main.medal;

import app.cranberry.medals.MedalEntity;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import medalui.MedalViewModel_Factory;

/**
 * The assisted MedalViewModel.Factory over the graph's MedalViewModel_Factory.
 */
public final class MedalViewModel_Factory_Impl implements MedalViewModel.Factory {
  private final MedalViewModel_Factory delegateFactory;

  MedalViewModel_Factory_Impl(MedalViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MedalViewModel create(MedalEntity medal) {
    return delegateFactory.get(medal);
  }

  public static Provider<MedalViewModel.Factory> create(MedalViewModel_Factory delegateFactory) {
    // Wrapped in an InstanceFactory, so the returned provider hands out this one factory instance
    // on every get().
    return InstanceFactory.create(new MedalViewModel_Factory_Impl(delegateFactory));
  }
}
