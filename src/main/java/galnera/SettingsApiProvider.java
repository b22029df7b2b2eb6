package galnera;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;
import app.cranberry.main.settings.api.di.SettingsModule;

import injection.Factory;
import injection.Preconditions;

import settingsapi.SettingsApi;

import okhttp3.OkHttpClient;

import providers.Provider;

import retrofit2.f_2;
import retrofit2.s_2;

/**
 * Builds SettingsApi from four inputs, each fetched from its provider on every get() call.
 */
public final class SettingsApiProvider implements Factory<SettingsApi> {
	private final Provider<s_2.b_2> retrofitBuilderProvider;

	private final Provider<OkHttpClient> clientProvider;

	private final Provider<CoroutineCallAdapterFactory> callAdapterProvider;

	private final Provider<f_2.a_2> settingsBuilderProvider;

	public SettingsApiProvider(Provider<s_2.b_2> retrofitBuilderProvider, Provider<OkHttpClient> clientProvider,
			Provider<CoroutineCallAdapterFactory> callAdapterProvider,
			Provider<f_2.a_2> settingsBuilderProvider) {
		this.retrofitBuilderProvider = retrofitBuilderProvider;
		this.clientProvider = clientProvider;
		this.callAdapterProvider = callAdapterProvider;
		this.settingsBuilderProvider = settingsBuilderProvider;
	}

	@Override
	public SettingsApi get() {
		// Nothing is cached here, so each call can yield a new SettingsApi unless the module
		// itself reuses one.
		return newInstance(retrofitBuilderProvider.get(), clientProvider.get(),
				callAdapterProvider.get(), settingsBuilderProvider.get());
	}

	public static SettingsApiProvider create(Provider<s_2.b_2> retrofitBuilderProvider,
			Provider<OkHttpClient> clientProvider,
			Provider<CoroutineCallAdapterFactory> callAdapterProvider,
			Provider<f_2.a_2> settingsBuilderProvider) {
		return new SettingsApiProvider(retrofitBuilderProvider, clientProvider, callAdapterProvider, settingsBuilderProvider);
	}

	public static SettingsApi newInstance(s_2.b_2 retrofitBuilder, OkHttpClient client,
			CoroutineCallAdapterFactory callAdapter, f_2.a_2 settingsBuilder) {
		// All construction is left to SettingsModule; this method only forwards the four inputs
		// and passes the result through checkProvided.
		return Preconditions.checkProvided(
				SettingsModule.INSTANCE.provideSettingsApi(retrofitBuilder, client, callAdapter, settingsBuilder));
	}
}
