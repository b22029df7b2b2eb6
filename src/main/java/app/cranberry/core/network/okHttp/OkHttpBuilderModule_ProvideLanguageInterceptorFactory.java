package app.cranberry.core.network.okHttp;

import app.cranberry.core.network.okHttp.interceptor.LanguageInterceptor;

import di.SectionView;
import di.StatisticView;

/**
 * Dependency-free, so one shared factory object is returned by create().
 */
public final class OkHttpBuilderModule_ProvideLanguageInterceptorFactory implements StatisticView<LanguageInterceptor> {
  @Override
  public LanguageInterceptor get() {
    return provideLanguageInterceptor();
  }

  public static OkHttpBuilderModule_ProvideLanguageInterceptorFactory create() {
    // Created once, on first use, through holder-class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static LanguageInterceptor provideLanguageInterceptor() {
    return SectionView.checkNotNull(OkHttpBuilderModule.INSTANCE.provideLanguageInterceptor());
  }

  private static final class InstanceHolder {
    private static final OkHttpBuilderModule_ProvideLanguageInterceptorFactory INSTANCE = new OkHttpBuilderModule_ProvideLanguageInterceptorFactory();
  }
}
