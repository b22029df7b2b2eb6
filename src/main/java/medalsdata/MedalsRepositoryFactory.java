/*
 * Dagger Factory for MedalsRepository, holding three providers. get() reads each one once, in the
 * order context, dispatchers, service, and passes them to newInstance, which calls the
 * repository's constructor with the same order. create() is the static entry the graph uses to
 * build the factory, while newInstance lets a caller build a repository from values it already
 * holds.
 */
package medalsdata;

import android.content.Context;
import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.medals.MedalsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the medals repository from the context, the dispatchers and the medals service.
 */
public final class MedalsRepositoryFactory implements Factory<MedalsRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<CoroutineDispatcherProvider> dispatcherProviderProvider;
  private final Provider<MedalsService> medalsServiceProvider;

  public MedalsRepositoryFactory(Provider<Context> contextProvider, Provider<CoroutineDispatcherProvider> dispatcherProviderProvider, Provider<MedalsService> medalsServiceProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.medalsServiceProvider = medalsServiceProvider;
  }

  @Override
  public MedalsRepository get() {
    // All three providers are read again on every call, so two calls share a context, dispatcher
    // set or service only if the matching provider returns the same one.
    return newInstance(contextProvider.get(), dispatcherProviderProvider.get(), medalsServiceProvider.get());
  }

  public static MedalsRepositoryFactory create(Provider<Context> contextProvider, Provider<CoroutineDispatcherProvider> dispatcherProviderProvider, Provider<MedalsService> medalsServiceProvider) {
    return new MedalsRepositoryFactory(contextProvider, dispatcherProviderProvider, medalsServiceProvider);
  }

  public static MedalsRepository newInstance(Context context, CoroutineDispatcherProvider dispatcherProvider, MedalsService medalsService) {
    return new MedalsRepository(context, dispatcherProvider, medalsService);
  }
}
