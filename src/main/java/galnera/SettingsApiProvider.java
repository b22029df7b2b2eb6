/*
 * Dagger factory for SettingsService that leaves all construction to
 * SettingsModule.provideSettingsApi. get resolves the Retrofit builder, OkHttp client, coroutine
 * call adapter factory and converter factory from their providers in that order and passes them to
 * newInstance. create only wraps the four providers.
 */
package galnera;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;
import app.cranberry.main.settings.api.di.SettingsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import settingsdata.SettingsService;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class SettingsApiProvider implements Factory<SettingsService> {
	private final Provider<Retrofit.Builder> retrofitBuilderProvider;

	private final Provider<OkHttpClient> clientProvider;

	private final Provider<CoroutineCallAdapterFactory> callAdapterProvider;

	private final Provider<Converter.Factory> converterFactoryProvider;

	public SettingsApiProvider(Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> clientProvider,
			Provider<CoroutineCallAdapterFactory> callAdapterProvider,
			Provider<Converter.Factory> converterFactoryProvider) {
		this.retrofitBuilderProvider = retrofitBuilderProvider;
		this.clientProvider = clientProvider;
		this.callAdapterProvider = callAdapterProvider;
		this.converterFactoryProvider = converterFactoryProvider;
	}

	@Override
	public SettingsService get() {
		// All four providers are queried on every call, so any provider that returns new objects
		// yields a new service per call.
		return newInstance(retrofitBuilderProvider.get(), clientProvider.get(),
				callAdapterProvider.get(), converterFactoryProvider.get());
	}

	public static SettingsApiProvider create(Provider<Retrofit.Builder> retrofitBuilderProvider,
			Provider<OkHttpClient> clientProvider,
			Provider<CoroutineCallAdapterFactory> callAdapterProvider,
			Provider<Converter.Factory> converterFactoryProvider) {
		return new SettingsApiProvider(retrofitBuilderProvider, clientProvider, callAdapterProvider, converterFactoryProvider);
	}

	/**
	 * checkNotNullFromProvides throws instead of returning when the module yields null, so callers
	 * never receive a null service.
	 */
	public static SettingsService newInstance(Retrofit.Builder retrofitBuilder, OkHttpClient client,
			CoroutineCallAdapterFactory callAdapter, Converter.Factory converterFactory) {
		// All construction is left to SettingsModule; this method only forwards the four inputs
		// and passes the result through checkNotNullFromProvides.
		return Preconditions.checkNotNullFromProvides(
				SettingsModule.INSTANCE.provideSettingsApi(retrofitBuilder, client, callAdapter, converterFactory));
	}
}
