/*
 * Builds ForgotPasswordFragment through its constructor, passing in a view model factory. A
 * fragment with constructor arguments can only be recreated by the system through a
 * FragmentFactory. FragmentContainerActivity installs the session graph's composite fragment
 * factory for that purpose.
 */
package forgotpasswordui;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.forgot_password.ForgotPasswordFragment;
import app.cranberry.forgot_password.ForgotPasswordViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ForgotPasswordFragment with its view model factory, for the fragment factory.
 */
public final class ForgotPasswordFragment_Factory implements Factory<ForgotPasswordFragment> {
  private final Provider<ViewModelFactory<ForgotPasswordViewModel>> viewModelFactoryProvider;

  public ForgotPasswordFragment_Factory(
      Provider<ViewModelFactory<ForgotPasswordViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ForgotPasswordFragment get() {
    // The view model factory is read from the provider again for each new fragment.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static ForgotPasswordFragment_Factory create(
      Provider<ViewModelFactory<ForgotPasswordViewModel>> viewModelFactoryProvider) {
    return new ForgotPasswordFragment_Factory(viewModelFactoryProvider);
  }

  public static ForgotPasswordFragment newInstance(
      ViewModelFactory<ForgotPasswordViewModel> viewModelFactory) {
    return new ForgotPasswordFragment(viewModelFactory);
  }
}
