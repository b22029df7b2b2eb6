package app.cranberry.core.app;

import android.app.Application;
import android.content.Context;

import binding.StatisticView;
import binding.SectionView;

import supply.InstanceSupplier;

/**
 * Supplies the Context that the module derives from the Application.
 */
public final class ApplicationModule_ProvideContextFactory implements StatisticView<Context> {
  private final InstanceSupplier<Application> appProvider;

  public ApplicationModule_ProvideContextFactory(InstanceSupplier<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static ApplicationModule_ProvideContextFactory create(InstanceSupplier<Application> appProvider) {
    return new ApplicationModule_ProvideContextFactory(appProvider);
  }

  public static Context provideContext(Application app) {
    return SectionView.checkProvided(ApplicationModule.INSTANCE.provideContext(app));
  }

  @Override
  public Context get() {
    // The application is pulled from its supplier on each call; the returned context comes from
    // the module.
    return provideContext(appProvider.get());
  }
}
