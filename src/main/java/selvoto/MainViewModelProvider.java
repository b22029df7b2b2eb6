/*
 * Dagger factory producing a MainViewModel from a PreferencesRepository and a MainStore. get pulls
 * both from their providers on every call and passes them to newInstance, which calls the
 * constructor. The MainStore may come from ComponentProvider, which builds a new store each time.
 */
package selvoto;

import app.cranberry.main.MainViewModel;

import dagger.internal.Factory;

import app.cranberry.prefs.PreferencesRepository;

import javax.inject.Provider;

public final class MainViewModelProvider implements Factory<MainViewModel> {
	private final Provider<PreferencesRepository> repositoryProvider;

	private final Provider<MainStore> stateProvider;

	public MainViewModelProvider(Provider<PreferencesRepository> repositoryProvider,
			Provider<MainStore> stateProvider) {
		this.repositoryProvider = repositoryProvider;
		this.stateProvider = stateProvider;
	}

	@Override
	public MainViewModel get() {
		// The repository is resolved before the store, and each call builds a new view model.
		return newInstance(repositoryProvider.get(), stateProvider.get());
	}

	public static MainViewModelProvider create(Provider<PreferencesRepository> repositoryProvider,
			Provider<MainStore> stateProvider) {
		return new MainViewModelProvider(repositoryProvider, stateProvider);
	}

	public static MainViewModel newInstance(PreferencesRepository repository, MainStore state) {
		return new MainViewModel(repository, state);
	}
}
