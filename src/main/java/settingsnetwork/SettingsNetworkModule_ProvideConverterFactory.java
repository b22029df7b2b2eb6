/*
 * Hands the graph the settings converter factory by asking SettingsConverterFactoryProvider's
 * shared instance on each get().
 */
package settingsnetwork;

import dagger.internal.Factory;
import galnera.SettingsConverterFactoryProvider;
import retrofit2.Converter;

/**
 * The graph's name for the settings converter factory (galnera.SettingsConverterFactoryProvider).
 */
public final class SettingsNetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  /**
   * Has no state, so one instance serves every caller.
   */
  private static final SettingsNetworkModule_ProvideConverterFactory INSTANCE = new SettingsNetworkModule_ProvideConverterFactory();

  @Override
  public Converter.Factory get() {
    // Whether this is a new converter factory each time is decided by
    // SettingsConverterFactoryProvider.
    return SettingsConverterFactoryProvider.getInstance().get();
  }

  public static SettingsNetworkModule_ProvideConverterFactory create() {
    return INSTANCE;
  }
}
