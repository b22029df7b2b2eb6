package galnera;

import app.cranberry.main.settings.api.di.SettingsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class SettingsRetrofitBuilderProvider implements Factory<Converter.Factory> {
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

	public static Converter.Factory createBuilder() {
		// The module result goes through checkProvided before it is returned.
		return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettingsBuilder());
	}

	@Override
	public Converter.Factory get() {
		return createBuilder();
	}
}
