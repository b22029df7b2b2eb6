/*
 * Supplies a LanguageInterceptor from OkHttpBuilderModule. It takes no inputs, so it uses one
 * shared factory object held in a nested class.
 */
package app.cranberry.core.network.okHttp;

import app.cranberry.core.network.okHttp.interceptor.LanguageInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class OkHttpBuilderModule_ProvideLanguageInterceptorFactory implements Factory<LanguageInterceptor> {
  @Override
  public LanguageInterceptor get() {
    // Each get() still calls the module, so sharing the factory does not share the interceptor.
    return provideLanguageInterceptor();
  }

  public static OkHttpBuilderModule_ProvideLanguageInterceptorFactory create() {
    // The factory has no state, so callers share the holder's instance rather than allocating new
    // ones.
    return InstanceHolder.INSTANCE;
  }

  public static LanguageInterceptor provideLanguageInterceptor() {
    return Preconditions.checkNotNull(OkHttpBuilderModule.INSTANCE.provideLanguageInterceptor());
  }

  private static final class InstanceHolder {
    private static final OkHttpBuilderModule_ProvideLanguageInterceptorFactory INSTANCE = new OkHttpBuilderModule_ProvideLanguageInterceptorFactory();
  }
}
