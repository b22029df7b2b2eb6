/*
 * Stand-in (see PurchasesWrapper.kt): the graph's factory for the purchases wrapper.
 */
package purchases;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call builds a new PurchasesWrapper from the provider's current Application.
 */
public final class PurchasesWrapper_Factory implements Factory<PurchasesWrapper> {
  private final Provider<Application> applicationProvider;

  public PurchasesWrapper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PurchasesWrapper get() {
    return newInstance(applicationProvider.get());
  }

  public static PurchasesWrapper_Factory create(Provider<Application> applicationProvider) {
    return new PurchasesWrapper_Factory(applicationProvider);
  }

  public static PurchasesWrapper newInstance(Application application) {
    return new PurchasesWrapper(application);
  }
}
