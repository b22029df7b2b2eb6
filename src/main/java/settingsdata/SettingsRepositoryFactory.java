/*
 * Supplies SettingsRepository to the graph. get() reads the dispatcher provider and then the
 * settings service provider, and newInstance passes both to the repository's constructor.
 */
package settingsdata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.settings.api.SettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SettingsRepository from the dispatcher provider and the settings service.
 */
public final class SettingsRepositoryFactory implements Factory<SettingsRepository> {
  /**
   * Read on each get(), together with the service provider.
   */
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public SettingsRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  /**
   * Each call makes a new repository; whether screens share one depends on how the graph scopes
   * this factory.
   */
  @Override
  public SettingsRepository get() {
    return newInstance(dispatcherProvider.get(), settingsServiceProvider.get());
  }

  public static SettingsRepositoryFactory create(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new SettingsRepositoryFactory(dispatcherProvider, settingsServiceProvider);
  }

  /**
   * For callers that already hold both values; the arguments go to the constructor in the same
   * order.
   */
  public static SettingsRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      SettingsService settingsService) {
    return new SettingsRepository(dispatcherProvider, settingsService);
  }
}
