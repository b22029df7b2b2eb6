/*
 * Writes a view model factory into an EditProfileActivity's viewModelFactory field once the
 * activity already exists. The constructor or create() keeps one provider, and injectMembers reads
 * it once per call. It then passes the result to the static injectViewModelFactory, which other
 * code can also call with a factory it already holds.
 */
package editprofileui;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.main.edit_profile.EditProfileActivity;
import app.cranberry.main.edit_profile.EditProfileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns EditProfileActivity's injected field directly.
 */
public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<ViewModelFactory<EditProfileViewModel>> viewModelFactoryProvider;

  public EditProfileActivity_MembersInjector(
      Provider<ViewModelFactory<EditProfileViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<ViewModelFactory<EditProfileViewModel>> viewModelFactoryProvider) {
    return new EditProfileActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // The provider is read anew on each injection, and calling this twice on one activity
    // overwrites the field with the second factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditProfileActivity instance,
      ViewModelFactory<EditProfileViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
