package editprofilenetwork;

import editprofile2.EditProfileApiProvider;

/**
 * The graph's name for the edit-profile converter factory's provider, editprofile2.EditProfileApiProvider.
 */
public final class EditProfileNetworkModule_ProvideConverterFactory {
  /**
   * The constructor is private: this class only holds the static create().
   */
  private EditProfileNetworkModule_ProvideConverterFactory() {
  }

  public static EditProfileApiProvider create() {
    return EditProfileApiProvider.getInstance();
  }
}
