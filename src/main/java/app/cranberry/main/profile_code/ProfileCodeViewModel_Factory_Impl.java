/*
 * Implements ProfileCodeViewModel.Factory by forwarding the nullable playerId to
 * ProfileCodeViewModel_Factory.get, which builds the view model with the graph's other
 * dependencies. The static create wraps one instance in an InstanceFactory, so the graph exposes
 * it as a Provider that always returns that instance.
 */
package app.cranberry.main.profile_code;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import profilecodeui.ProfileCodeViewModel_Factory;

/**
 * The assisted ProfileCodeViewModel.Factory over the graph's ProfileCodeViewModel_Factory.
 */
public final class ProfileCodeViewModel_Factory_Impl implements ProfileCodeViewModel.Factory {
  private final ProfileCodeViewModel_Factory delegateFactory;

  ProfileCodeViewModel_Factory_Impl(ProfileCodeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileCodeViewModel create(String playerId) {
    // A null playerId is passed through as null; the view model then loads the signed-in player.
    return delegateFactory.get(playerId);
  }

  public static Provider<ProfileCodeViewModel.Factory> create(
      ProfileCodeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileCodeViewModel_Factory_Impl(delegateFactory));
  }
}
