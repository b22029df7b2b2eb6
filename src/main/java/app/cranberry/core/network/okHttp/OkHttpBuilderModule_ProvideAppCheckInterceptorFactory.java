/*
 * Wraps an AppCheckProvider into an AppCheckInterceptor by delegating to OkHttpBuilderModule
 * through its INSTANCE field. A null result is turned into a NullPointerException.
 */
package app.cranberry.core.network.okHttp;

import app.cranberry.core.network.okHttp.interceptor.AppCheckInterceptor;
import app.cranberry.core.network.session.AppCheckProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpBuilderModule_ProvideAppCheckInterceptorFactory implements Factory<AppCheckInterceptor> {
  /**
   * Despite its name, this field is a javax Provider whose get() returns an AppCheckProvider
   * object, and that object is passed on whole.
   */
  private final Provider<AppCheckProvider> appCheckProvider;

  public OkHttpBuilderModule_ProvideAppCheckInterceptorFactory(
      Provider<AppCheckProvider> appCheckProvider) {
    this.appCheckProvider = appCheckProvider;
  }

  @Override
  public AppCheckInterceptor get() {
    // A fresh module call is made on each get(), so each call yields whatever interceptor the
    // module builds for the provider's current object.
    return provideAppCheckInterceptor(appCheckProvider.get());
  }

  public static OkHttpBuilderModule_ProvideAppCheckInterceptorFactory create(
      Provider<AppCheckProvider> appCheckProvider) {
    return new OkHttpBuilderModule_ProvideAppCheckInterceptorFactory(appCheckProvider);
  }

  public static AppCheckInterceptor provideAppCheckInterceptor(AppCheckProvider appCheckProvider) {
    return Preconditions.checkNotNull(OkHttpBuilderModule.INSTANCE.provideAppCheckInterceptor(appCheckProvider));
  }
}
