/*
 * Turns the injected Application into a Context through ApplicationModule's provideContext,
 * throwing a NullPointerException if that method returns null.
 */
package app.cranberry.core.app;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideContextFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static ApplicationModule_ProvideContextFactory create(Provider<Application> appProvider) {
    return new ApplicationModule_ProvideContextFactory(appProvider);
  }

  public static Context provideContext(Application app) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideContext(app));
  }

  @Override
  public Context get() {
    // The Application is requested at get time, not at construction time, and each call reruns
    // provideContext without caching the result.
    return provideContext(appProvider.get());
  }
}
