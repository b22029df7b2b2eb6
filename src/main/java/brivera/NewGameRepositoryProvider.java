/*
 * Dagger factory that builds a NewGameRepository from a coroutine dispatcher provider and a
 * NewGameService. get resolves both injected providers and hands them to newInstance, so each call
 * constructs a new repository. create wraps the two providers into a factory, and newInstance lets
 * callers build a repository directly from ready instances.
 */
package brivera;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.new_game_bottomsheet.api.NewGameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import newgamedata.NewGameService;

public final class NewGameRepositoryProvider implements Factory<NewGameRepository> {
	private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

	private final Provider<NewGameService> dataSourceProvider;

	public NewGameRepositoryProvider(Provider<CoroutineDispatcherProvider> dispatcherProvider,
			Provider<NewGameService> dataSourceProvider) {
		this.dispatcherProvider = dispatcherProvider;
		this.dataSourceProvider = dataSourceProvider;
	}

	@Override
	public NewGameRepository get() {
		// The dispatcher is resolved before the data source, matching the constructor's parameter
		// order.
		return newInstance(dispatcherProvider.get(), dataSourceProvider.get());
	}

	public static NewGameRepositoryProvider create(
			Provider<CoroutineDispatcherProvider> dispatcherProvider,
			Provider<NewGameService> dataSourceProvider) {
		return new NewGameRepositoryProvider(dispatcherProvider, dataSourceProvider);
	}

	public static NewGameRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
			NewGameService dataSource) {
		return new NewGameRepository(dispatcherProvider, dataSource);
	}
}
