package editprofilenetwork;

import editprofile2.EditProfileConverterFactoryProvider;

/**
 * The graph's name for the edit-profile converter factory's provider, editprofile2.EditProfileConverterFactoryProvider.
 */
public final class EditProfileNetworkModule_ProvideConverterFactory {
  private EditProfileNetworkModule_ProvideConverterFactory() {
  }

  public static EditProfileConverterFactoryProvider create() {
    return EditProfileConverterFactoryProvider.getInstance();
  }
}
