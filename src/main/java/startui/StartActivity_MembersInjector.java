/*
 * Dagger members injector for StartActivity: injectMembers reads the ViewModelFactory provider and
 * writes the result straight into the activity's viewModelFactory field through
 * injectViewModelFactory.
 */
package startui;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.quizapp.StartActivity;
import app.cranberry.quizapp.StartViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns StartActivity's injected field directly.
 */
public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<ViewModelFactory<StartViewModel>> viewModelFactoryProvider;

  public StartActivity_MembersInjector(
      Provider<ViewModelFactory<StartViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<ViewModelFactory<StartViewModel>> viewModelFactoryProvider) {
    return new StartActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // The provider is read on every injection, so injecting twice replaces the field with whatever
    // the provider returns at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StartActivity instance,
      ViewModelFactory<StartViewModel> viewModelFactory) {
    // This is a direct field write from another package than StartActivity's, so the field must
    // stay public.
    instance.viewModelFactory = viewModelFactory;
  }
}
