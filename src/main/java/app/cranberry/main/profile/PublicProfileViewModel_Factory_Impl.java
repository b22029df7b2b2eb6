/*
 * Implements PublicProfileViewModel.Factory by forwarding create to
 * PublicProfileViewModel_Factory.get, which takes no runtime arguments. The static create wraps a
 * single instance in an InstanceFactory so the graph can expose it as a Provider that returns that
 * same instance on every get.
 */
package app.cranberry.main.profile;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import profileui.PublicProfileViewModel_Factory;

/**
 * The assisted PublicProfileViewModel.Factory over PublicProfileViewModel_Factory.
 */
public final class PublicProfileViewModel_Factory_Impl implements PublicProfileViewModel.Factory {
  private final PublicProfileViewModel_Factory delegateFactory;

  PublicProfileViewModel_Factory_Impl(PublicProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PublicProfileViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<PublicProfileViewModel.Factory> create(
      PublicProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PublicProfileViewModel_Factory_Impl(delegateFactory));
  }
}
