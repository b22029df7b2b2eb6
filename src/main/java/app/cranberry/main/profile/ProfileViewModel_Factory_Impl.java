/*
 * Implements the ProfileViewModel.Factory interface by forwarding the two runtime values,
 * identifier and isDeeplink, to ProfileViewModel_Factory.get, which supplies the remaining graph
 * dependencies. The static create wraps one instance in an InstanceFactory so the graph can hand
 * it out as a Provider.
 */
package app.cranberry.main.profile;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import profileui.ProfileViewModel_Factory;

/**
 * The assisted ProfileViewModel.Factory over the graph's ProfileViewModel_Factory.
 */
public final class ProfileViewModel_Factory_Impl implements ProfileViewModel.Factory {
  private final ProfileViewModel_Factory delegateFactory;

  ProfileViewModel_Factory_Impl(ProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileViewModel create(String identifier, boolean isDeeplink) {
    // Both arguments pass through unchanged, so a null identifier reaches the view model as null.
    return delegateFactory.get(identifier, isDeeplink);
  }

  public static Provider<ProfileViewModel.Factory> create(ProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileViewModel_Factory_Impl(delegateFactory));
  }
}
