package settingsui;

import dagger.internal.Factory;
import eldazo.SettingsTapHandler;

/**
 * The graph's factory for the settings screens' tracker: a new SettingsTapHandler on every get().
 */
public final class SettingsNavigator_Factory implements Factory<SettingsTapHandler> {
  /**
   * It is stateless, so one shared instance serves every create().
   */
  private static final SettingsNavigator_Factory INSTANCE = new SettingsNavigator_Factory();

  @Override
  public SettingsTapHandler get() {
    // Nothing is cached: each get() returns a distinct handler.
    return newInstance();
  }

  public static SettingsNavigator_Factory create() {
    return INSTANCE;
  }

  public static SettingsTapHandler newInstance() {
    return new SettingsTapHandler();
  }
}
