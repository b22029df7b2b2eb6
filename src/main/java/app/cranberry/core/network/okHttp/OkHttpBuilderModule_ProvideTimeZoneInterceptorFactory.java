/*
 * Produces a TimeZoneInterceptor by handing a TimeZoneProvider, fetched at get() time, to
 * OkHttpBuilderModule.INSTANCE.provideTimeZoneInterceptor. It follows the same steps as the time
 * zone identifier factory, differing only in which module method it calls.
 */
package app.cranberry.core.network.okHttp;

import app.cranberry.core.network.okHttp.interceptor.TimeZoneInterceptor;
import app.cranberry.core.network.okHttp.interceptor.TimeZoneProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpBuilderModule_ProvideTimeZoneInterceptorFactory implements Factory<TimeZoneInterceptor> {
  private final Provider<TimeZoneProvider> timeZoneProvider;

  public OkHttpBuilderModule_ProvideTimeZoneInterceptorFactory(
      Provider<TimeZoneProvider> timeZoneProvider) {
    this.timeZoneProvider = timeZoneProvider;
  }

  public static OkHttpBuilderModule_ProvideTimeZoneInterceptorFactory create(
      Provider<TimeZoneProvider> timeZoneProvider) {
    return new OkHttpBuilderModule_ProvideTimeZoneInterceptorFactory(timeZoneProvider);
  }

  public static TimeZoneInterceptor provideTimeZoneInterceptor(
      TimeZoneProvider timeZoneProvider) {
    // checkNotNull makes a null result from the module fail immediately with a
    // NullPointerException.
    return Preconditions.checkNotNull(OkHttpBuilderModule.INSTANCE.provideTimeZoneInterceptor(timeZoneProvider));
  }

  @Override
  public TimeZoneInterceptor get() {
    // Each call resolves the provider and asks the module again, so this factory keeps no state
    // beyond the stored provider.
    return provideTimeZoneInterceptor(timeZoneProvider.get());
  }
}
