/*
 * Builds HomeFragment instances for Dagger and passes a ViewModelFactory for HomeViewModel into
 * the fragment's constructor.
 */
package feed;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.main.home.HomeFragment;
import app.cranberry.main.home.HomeViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentFactory implements Factory<HomeFragment> {
  private final Provider<ViewModelFactory<HomeViewModel>> viewModelFactory;

  public HomeFragmentFactory(Provider<ViewModelFactory<HomeViewModel>> viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static HomeFragmentFactory create(
      Provider<ViewModelFactory<HomeViewModel>> viewModelFactory) {
    return new HomeFragmentFactory(viewModelFactory);
  }

  public static HomeFragment newInstance(ViewModelFactory<HomeViewModel> viewModelFactory) {
    return new HomeFragment(viewModelFactory);
  }

  @Override
  public HomeFragment get() {
    // Each get() resolves the ViewModelFactory provider again and builds a new fragment, so no
    // fragment instance is reused.
    return newInstance(viewModelFactory.get());
  }
}
