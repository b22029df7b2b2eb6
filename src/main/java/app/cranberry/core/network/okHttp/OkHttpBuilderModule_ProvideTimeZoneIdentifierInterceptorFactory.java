/*
 * Produces a TimeZoneIdentifierInterceptor by taking a TimeZoneProvider from its provider and
 * passing it to OkHttpBuilderModule.INSTANCE.provideTimeZoneIdentifierInterceptor. The constructor
 * and create only keep the provider. The TimeZoneProvider is resolved at the moment get() runs,
 * never earlier.
 */
package app.cranberry.core.network.okHttp;

import app.cranberry.core.network.okHttp.interceptor.TimeZoneIdentifierInterceptor;
import app.cranberry.core.network.okHttp.interceptor.TimeZoneProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpBuilderModule_ProvideTimeZoneIdentifierInterceptorFactory implements Factory<TimeZoneIdentifierInterceptor> {
    private final Provider<TimeZoneProvider> timeZoneProvider;

    public OkHttpBuilderModule_ProvideTimeZoneIdentifierInterceptorFactory(Provider<TimeZoneProvider> timeZoneProvider) {
        this.timeZoneProvider = timeZoneProvider;
    }

    public static OkHttpBuilderModule_ProvideTimeZoneIdentifierInterceptorFactory create(Provider<TimeZoneProvider> timeZoneProvider) {
        return new OkHttpBuilderModule_ProvideTimeZoneIdentifierInterceptorFactory(timeZoneProvider);
    }

    public static TimeZoneIdentifierInterceptor provideTimeZoneIdentifierInterceptor(TimeZoneProvider timeZoneProvider) {
        // A null interceptor returned by the module is rejected here with a NullPointerException,
        // so callers can rely on a non-null value.
        return Preconditions.checkNotNull(OkHttpBuilderModule.INSTANCE.provideTimeZoneIdentifierInterceptor(timeZoneProvider));
    }

    @Override
    public TimeZoneIdentifierInterceptor get() {
        // A new TimeZoneProvider lookup happens on every get(), and the module method is called
        // each time. Nothing is remembered between calls.
        return provideTimeZoneIdentifierInterceptor(timeZoneProvider.get());
    }
}
