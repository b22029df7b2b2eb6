/*
 * Supplies a LocaleInterceptor from OkHttpBuilderModule. It takes no inputs and hands out one
 * lazily created factory object.
 */
package app.cranberry.core.network.okHttp;

import app.cranberry.core.network.okHttp.interceptor.LocaleInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class OkHttpBuilderModule_ProvideLocaleInterceptorFactory implements Factory<LocaleInterceptor> {
  @Override
  public LocaleInterceptor get() {
    // The module is asked on every get(); only the factory, not the interceptor, is shared.
    return provideLocaleInterceptor();
  }

  public static OkHttpBuilderModule_ProvideLocaleInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocaleInterceptor provideLocaleInterceptor() {
    return Preconditions.checkNotNull(OkHttpBuilderModule.INSTANCE.provideLocaleInterceptor());
  }

  private static final class InstanceHolder {
    /**
     * This field is set when InstanceHolder is first used by create(), and class initialisation
     * makes that happen once even across threads.
     */
    private static final OkHttpBuilderModule_ProvideLocaleInterceptorFactory INSTANCE = new OkHttpBuilderModule_ProvideLocaleInterceptorFactory();
  }
}
