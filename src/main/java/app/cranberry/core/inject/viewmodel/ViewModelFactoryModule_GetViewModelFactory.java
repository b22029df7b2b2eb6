/*
 * Supplies a ViewModel by calling ViewModelFactoryModule's getViewModel and rejecting a null
 * return with a NullPointerException. One stateless factory instance is kept in a lazily
 * initialised holder.
 */
package app.cranberry.core.inject.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryModule_GetViewModelFactory implements Factory<ViewModel> {
  public static ViewModelFactoryModule_GetViewModelFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ViewModel getViewModel() {
    return Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.getViewModel());
  }

  @Override
  public ViewModel get() {
    // Nothing is cached, so every get reaches the module method again and returns its latest
    // result.
    return getViewModel();
  }

  private static final class InstanceHolder {
    private static final ViewModelFactoryModule_GetViewModelFactory INSTANCE = new ViewModelFactoryModule_GetViewModelFactory();

    static ViewModelFactoryModule_GetViewModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
