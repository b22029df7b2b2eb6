package galnera;

import app.cranberry.main.settings.api.di.SettingsModule;

import injection.Factory;
import injection.Preconditions;

import retrofit2.f_2;

public final class SettingsRetrofitBuilderProvider implements Factory<f_2.a_2> {
	private static final class SingletonHolder {
		private static final SettingsRetrofitBuilderProvider INSTANCE = new SettingsRetrofitBuilderProvider();
	}

	/**
	 * The singleton only wraps the module call, so each get() asks SettingsModule for a builder
	 * again.
	 */
	public static SettingsRetrofitBuilderProvider getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public static f_2.a_2 createBuilder() {
		// The module result goes through checkProvided before it is returned.
		return Preconditions.checkProvided(SettingsModule.INSTANCE.provideSettingsBuilder());
	}

	@Override
	public f_2.a_2 get() {
		return createBuilder();
	}
}
