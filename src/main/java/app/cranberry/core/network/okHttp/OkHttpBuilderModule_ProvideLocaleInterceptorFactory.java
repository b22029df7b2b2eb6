package app.cranberry.core.network.okHttp;

import app.cranberry.core.network.okHttp.interceptor.LocaleInterceptor;

import di.SectionView;
import di.StatisticView;

/**
 * Needs no inputs, so create() always returns the same factory object.
 */
public final class OkHttpBuilderModule_ProvideLocaleInterceptorFactory implements StatisticView<LocaleInterceptor> {
  @Override
  public LocaleInterceptor get() {
    return provideLocaleInterceptor();
  }

  public static OkHttpBuilderModule_ProvideLocaleInterceptorFactory create() {
    // The holder class defers creating it until first access, and JVM class initialisation creates
    // it only once.
    return InstanceHolder.INSTANCE;
  }

  public static LocaleInterceptor provideLocaleInterceptor() {
    return SectionView.checkNotNull(OkHttpBuilderModule.INSTANCE.provideLocaleInterceptor());
  }

  private static final class InstanceHolder {
    private static final OkHttpBuilderModule_ProvideLocaleInterceptorFactory INSTANCE = new OkHttpBuilderModule_ProvideLocaleInterceptorFactory();
  }
}
