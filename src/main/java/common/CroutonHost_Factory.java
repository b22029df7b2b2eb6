/*
 * Supplies the app-wide crouton host. Each get() reads the current-activity provider at that
 * moment and passes the result to CroutonModule.provideCrouton, so the host is built over whatever
 * holder the graph gives at call time.
 */
package common;

import app.cranberry.core.navigation.CurrentActivityProvider;
import app.crouton.CroutonModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the app-wide crouton host over the current-activity holder.
 */
public final class CroutonHost_Factory implements Factory<CroutonHost> {
  private final Provider<CurrentActivityProvider> currentActivityProviderProvider;

  public CroutonHost_Factory(Provider<CurrentActivityProvider> currentActivityProviderProvider) {
    this.currentActivityProviderProvider = currentActivityProviderProvider;
  }

  @Override
  public CroutonHost get() {
    return newInstance(currentActivityProviderProvider.get());
  }

  public static CroutonHost_Factory create(Provider<CurrentActivityProvider> currentActivityProviderProvider) {
    return new CroutonHost_Factory(currentActivityProviderProvider);
  }

  public static CroutonHost newInstance(CurrentActivityProvider currentActivityProvider) {
    // The module's return value is cast to the graph's CroutonHost subtype; if the module returns
    // a host that does not implement common.CroutonHost, this line throws ClassCastException.
    return (CroutonHost) CroutonModule.INSTANCE.provideCrouton(currentActivityProvider);
  }
}
