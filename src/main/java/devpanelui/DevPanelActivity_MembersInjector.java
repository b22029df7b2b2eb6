/*
 * Injects DevPanelActivity's view-model factory. injectMembers reads the provider on each call and
 * passes the result to the static injectViewModelFactory, which writes the activity's field.
 * create() returns the injector typed as MembersInjector, so callers depend only on that
 * interface.
 */
package devpanelui;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.dev_panel.DevPanelActivity;
import app.cranberry.dev_panel.DevPanelViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns DevPanelActivity's injected field directly.
 */
public final class DevPanelActivity_MembersInjector implements MembersInjector<DevPanelActivity> {
  private final Provider<ViewModelFactory<DevPanelViewModel>> viewModelFactoryProvider;

  public DevPanelActivity_MembersInjector(
      Provider<ViewModelFactory<DevPanelViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DevPanelActivity> create(
      Provider<ViewModelFactory<DevPanelViewModel>> viewModelFactoryProvider) {
    return new DevPanelActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DevPanelActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DevPanelActivity instance,
      ViewModelFactory<DevPanelViewModel> viewModelFactory) {
    // Writes the field directly, so viewModelFactory cannot be private in DevPanelActivity, and it
    // is overwritten if injection runs twice.
    instance.viewModelFactory = viewModelFactory;
  }
}
