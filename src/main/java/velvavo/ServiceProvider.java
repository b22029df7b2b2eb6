/*
 * Dagger factory that builds an AppService around an AppRepository. get resolves the repository on
 * each call and passes it to newInstance, so every call creates a new service.
 */
package velvavo;

import app.cranberry.prefs.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProvider implements Factory<AppService> {
	private final Provider<AppRepository> delegateProvider;

	public ServiceProvider(Provider<AppRepository> delegateProvider) {
		this.delegateProvider = delegateProvider;
	}

	@Override
	public AppService get() {
		return newInstance(delegateProvider.get());
	}

	public static ServiceProvider create(Provider<AppRepository> delegateProvider) {
		return new ServiceProvider(delegateProvider);
	}

	public static AppService newInstance(AppRepository delegate) {
		return new AppService(delegate);
	}
}
