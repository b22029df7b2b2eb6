/*
 * Builds an EditProfileViewModel from a profile child view model, an edit child view model and the
 * edit-profile tracker. The constructor or create() keeps the three providers. Each get() reads
 * every provider once, in that order, and hands the results to newInstance. Other code can call
 * newInstance directly with parts it already holds.
 */
package editprofileui;

import app.cranberry.main.edit_profile.EditProfileViewModel;
import app.cranberry.main.edit_profile.edit.EditChildViewModel;
import app.cranberry.main.edit_profile.profile.ProfileChildViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import profile.analytics.EditProfileAnalytics;

/**
 * Builds a new EditProfileViewModel with new children on every get().
 */
public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<ProfileChildViewModel> profileChildProvider;

  private final Provider<EditChildViewModel> editChildProvider;

  private final Provider<EditProfileAnalytics> trackingProvider;

  public EditProfileViewModel_Factory(Provider<ProfileChildViewModel> profileChildProvider,
      Provider<EditChildViewModel> editChildProvider,
      Provider<EditProfileAnalytics> trackingProvider) {
    this.profileChildProvider = profileChildProvider;
    this.editChildProvider = editChildProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Argument order follows EditProfileViewModel's constructor: profile child, edit child,
    // tracker. Nothing is cached, so each call asks all three providers again.
    return newInstance(profileChildProvider.get(), editChildProvider.get(), trackingProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<ProfileChildViewModel> profileChildProvider,
      Provider<EditChildViewModel> editChildProvider,
      Provider<EditProfileAnalytics> trackingProvider) {
    return new EditProfileViewModel_Factory(profileChildProvider, editChildProvider, trackingProvider);
  }

  public static EditProfileViewModel newInstance(ProfileChildViewModel profileChild,
      EditChildViewModel editChild, EditProfileAnalytics tracking) {
    return new EditProfileViewModel(profileChild, editChild, tracking);
  }
}
