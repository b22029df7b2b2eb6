/*
 * Has no state of its own: create() forwards the view-model factory provider to
 * HomeFragmentFactory.create and returns its result. The private constructor keeps the class from
 * being instantiated.
 */
package homeui;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.main.home.HomeViewModel;

import feed.HomeFragmentFactory;

import javax.inject.Provider;

/**
 * The graph's name for HomeFragment's factory (feed.HomeFragmentFactory).
 */
public final class HomeFragment_Factory {
  private HomeFragment_Factory() {
  }

  public static HomeFragmentFactory create(
      Provider<ViewModelFactory<HomeViewModel>> viewModelFactoryProvider) {
    return HomeFragmentFactory.create(viewModelFactoryProvider);
  }
}
