/*
 * Factory for the new-game bottom sheet fragment. It keeps providers for the view-model factory
 * and the sharing helper. get() reads both and hands them to newInstance, which passes them to
 * NewGameFragment's constructor. create() is how the graph builds this factory.
 */
package newgameui;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.main.new_game_bottomsheet.NewGameFragment;
import app.cranberry.main.new_game_bottomsheet.NewGameViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import sharing.ShareHelper;

/**
 * Builds a new NewGameFragment on every get(), for the session's fragment factory.
 */
public final class NewGameFragment_Factory implements Factory<NewGameFragment> {
  private final Provider<ViewModelFactory<NewGameViewModel>> viewModelFactoryProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  public NewGameFragment_Factory(Provider<ViewModelFactory<NewGameViewModel>> viewModelFactoryProvider,
      Provider<ShareHelper> shareHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.shareHelperProvider = shareHelperProvider;
  }

  @Override
  public NewGameFragment get() {
    // Both providers are read on each call. Only the fragment is certainly new; the view-model
    // factory and helper are shared or not as their providers decide.
    return newInstance(viewModelFactoryProvider.get(), shareHelperProvider.get());
  }

  public static NewGameFragment_Factory create(
      Provider<ViewModelFactory<NewGameViewModel>> viewModelFactoryProvider,
      Provider<ShareHelper> shareHelperProvider) {
    return new NewGameFragment_Factory(viewModelFactoryProvider, shareHelperProvider);
  }

  public static NewGameFragment newInstance(ViewModelFactory<NewGameViewModel> viewModelFactory,
      ShareHelper shareHelper) {
    return new NewGameFragment(viewModelFactory, shareHelper);
  }
}
