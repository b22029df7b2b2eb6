package galnera;

import app.cranberry.main.settings.api.di.SettingsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

/**
 * Holds no state, so one shared instance is enough.
 */
public final class SettingsConverterFactoryProvider implements Factory<Converter.Factory> {
	private static final class SingletonHolder {
		/**
		 * Holder class, so the instance is created on the first getInstance() call.
		 */
		private static final SettingsConverterFactoryProvider INSTANCE = new SettingsConverterFactoryProvider();
	}

	/**
	 * The singleton only wraps the module call, so each get() asks SettingsModule for a factory
	 * again.
	 */
	public static SettingsConverterFactoryProvider getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public static Converter.Factory createConverterFactory() {
		// The module result goes through checkNotNullFromProvides before it is returned.
		return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettingsBuilder());
	}

	@Override
	public Converter.Factory get() {
		// Not cached: every call goes back to the module.
		return createConverterFactory();
	}
}
