package app.cranberry.core.inject.viewmodel;

import androidx.lifecycle.ViewModel;

import binding.StatisticView;
import binding.SectionView;

/**
 * Stateless factory for the module's view model binding, shared through its holder.
 */
public final class ViewModelFactoryModule_GetViewModelFactory implements StatisticView<ViewModel> {
  public static ViewModelFactoryModule_GetViewModelFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ViewModel getViewModel() {
    // The module's result is passed through checkProvided before it is returned.
    return SectionView.checkProvided(ViewModelFactoryModule.INSTANCE.getViewModel());
  }

  @Override
  public ViewModel get() {
    return getViewModel();
  }

  private static final class InstanceHolder {
    private static final ViewModelFactoryModule_GetViewModelFactory INSTANCE = new ViewModelFactoryModule_GetViewModelFactory();

    static ViewModelFactoryModule_GetViewModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
