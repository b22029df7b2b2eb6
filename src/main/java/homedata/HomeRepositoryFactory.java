/*
 * Implements Factory so the graph can ask for a HomeRepository with no arguments. The two
 * providers are captured by create() or the constructor, and get() reads both and hands them to
 * newInstance(). newInstance() can also build a repository directly from a dispatcher provider and
 * service already in hand.
 */
package homedata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.home.api.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a HomeRepository from the dispatcher provider and the home service.
 */
public final class HomeRepositoryFactory implements Factory<HomeRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<HomeService> homeServiceProvider;

  public HomeRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<HomeService> homeServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public HomeRepository get() {
    // The dispatcher provider is read before the home service. If the first throws, the service
    // provider is never called.
    return newInstance(dispatcherProvider.get(), homeServiceProvider.get());
  }

  public static HomeRepositoryFactory create(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<HomeService> homeServiceProvider) {
    return new HomeRepositoryFactory(dispatcherProvider, homeServiceProvider);
  }

  public static HomeRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      HomeService homeService) {
    return new HomeRepository(dispatcherProvider, homeService);
  }
}
