/*
 * Fills SettingsActivity's viewModelFactory field. injectMembers reads the provider once and hands
 * the value to injectViewModelFactory, which assigns the field directly. Because this class is in
 * another package, the field has to stay public.
 */
package settingsui;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.main.settings.SettingsActivity;
import app.cranberry.main.settings.SettingsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns SettingsActivity's injected field directly.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Read once on each injectMembers call.
   */
  private final Provider<ViewModelFactory<SettingsViewModel>> viewModelFactoryProvider;

  public SettingsActivity_MembersInjector(
      Provider<ViewModelFactory<SettingsViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<ViewModelFactory<SettingsViewModel>> viewModelFactoryProvider) {
    return new SettingsActivity_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * A second call reads the provider again and overwrites the field, possibly with a different
   * factory.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Lets a caller holding a factory set the field without going through a provider.
   */
  public static void injectViewModelFactory(SettingsActivity instance,
      ViewModelFactory<SettingsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
