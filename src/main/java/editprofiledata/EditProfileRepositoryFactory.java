/*
 * Supplies the edit-profile repository. get() reads the dispatcher provider and the
 * EditProfileService from their providers and passes them to newInstance, which calls the
 * EditProfileRepository constructor. No instance is kept, so each get() yields a new repository
 * unless the graph scopes this binding.
 */
package editprofiledata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.edit_profile.api.EditProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a EditProfileRepository from the dispatcher provider and the edit-profile service.
 */
public final class EditProfileRepositoryFactory implements Factory<EditProfileRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  /**
   * EditProfileService is used without an import, so it resolves within this package,
   * editprofiledata.
   */
  private final Provider<EditProfileService> editProfileServiceProvider;

  public EditProfileRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<EditProfileService> editProfileServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.editProfileServiceProvider = editProfileServiceProvider;
  }

  @Override
  public EditProfileRepository get() {
    return newInstance(dispatcherProvider.get(), editProfileServiceProvider.get());
  }

  public static EditProfileRepositoryFactory create(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<EditProfileService> editProfileServiceProvider) {
    return new EditProfileRepositoryFactory(dispatcherProvider, editProfileServiceProvider);
  }

  public static EditProfileRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      EditProfileService editProfileService) {
    return new EditProfileRepository(dispatcherProvider, editProfileService);
  }
}
