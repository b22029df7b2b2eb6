/*
 * Dagger factory for SocialFragment: get() reads the view-model factory provider and passes its
 * result to newInstance, which calls the fragment's constructor. create() only stores the
 * provider.
 */
package socialui;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.main.social.SocialFragment;
import app.cranberry.main.social.SocialViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SocialFragment on every get(), for the graph's fragment factory.
 */
public final class SocialFragment_Factory implements Factory<SocialFragment> {
  /**
   * Supplies the ViewModelFactory typed to SocialViewModel that the fragment takes in its
   * constructor; it is read again on each get().
   */
  private final Provider<ViewModelFactory<SocialViewModel>> viewModelFactoryProvider;

  public SocialFragment_Factory(Provider<ViewModelFactory<SocialViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public SocialFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static SocialFragment_Factory create(
      Provider<ViewModelFactory<SocialViewModel>> viewModelFactoryProvider) {
    return new SocialFragment_Factory(viewModelFactoryProvider);
  }

  public static SocialFragment newInstance(ViewModelFactory<SocialViewModel> viewModelFactory) {
    return new SocialFragment(viewModelFactory);
  }
}
