/*
 * Builds an OkHttpClient.Builder for Dagger's object graph from nine dependencies: the Android
 * Context, an OkHttp Dispatcher and Cache, and six interceptors. The constructor only stores one
 * provider per dependency. get() resolves every provider and passes the values to the static
 * provideOkHttpClientBuilder. That method delegates to OkHttpBuilderModule.INSTANCE and turns a
 * null result into an exception. Nothing is cached in this class, so each get() asks the module
 * for a builder again.
 */
package app.cranberry.core.network.okHttp;

import android.content.Context;

import app.cranberry.core.network.okHttp.interceptor.AppCheckInterceptor;
import app.cranberry.core.network.okHttp.interceptor.LanguageInterceptor;
import app.cranberry.core.network.okHttp.interceptor.LocaleInterceptor;
import app.cranberry.core.network.okHttp.interceptor.PlatformInterceptor;
import app.cranberry.core.network.okHttp.interceptor.TimeZoneIdentifierInterceptor;
import app.cranberry.core.network.okHttp.interceptor.TimeZoneInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class OkHttpBuilderModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    /**
     * The nine provider fields are read only inside get(), where each is asked for its value once
     * per call.
     */
    private final Provider<Context> contextProvider;

    private final Provider<Dispatcher> dispatcherProvider;

    private final Provider<Cache> cacheProvider;

    private final Provider<AppCheckInterceptor> appCheckInterceptorProvider;

    private final Provider<LanguageInterceptor> languageInterceptorProvider;

    private final Provider<LocaleInterceptor> localeInterceptorProvider;

    private final Provider<TimeZoneInterceptor> timeZoneInterceptorProvider;

    private final Provider<TimeZoneIdentifierInterceptor> timeZoneIdentifierInterceptorProvider;

    private final Provider<PlatformInterceptor> platformInterceptorProvider;

    /**
     * Storing the providers without calling get() on them means creating the factory resolves none
     * of the dependencies. A null provider is not checked here and would surface only when get()
     * runs.
     */
    public OkHttpBuilderModule_ProvideOkHttpClientBuilderFactory(Provider<Context> contextProvider,
            Provider<Dispatcher> dispatcherProvider, Provider<Cache> cacheProvider,
            Provider<AppCheckInterceptor> appCheckInterceptorProvider,
            Provider<LanguageInterceptor> languageInterceptorProvider,
            Provider<LocaleInterceptor> localeInterceptorProvider,
            Provider<TimeZoneInterceptor> timeZoneInterceptorProvider,
            Provider<TimeZoneIdentifierInterceptor> timeZoneIdentifierInterceptorProvider,
            Provider<PlatformInterceptor> platformInterceptorProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.cacheProvider = cacheProvider;
        this.appCheckInterceptorProvider = appCheckInterceptorProvider;
        this.languageInterceptorProvider = languageInterceptorProvider;
        this.localeInterceptorProvider = localeInterceptorProvider;
        this.timeZoneInterceptorProvider = timeZoneInterceptorProvider;
        this.timeZoneIdentifierInterceptorProvider = timeZoneIdentifierInterceptorProvider;
        this.platformInterceptorProvider = platformInterceptorProvider;
    }

    /**
     * Takes the same providers in the same order as the constructor and simply forwards them, so
     * both ways of building the factory behave identically.
     */
    public static OkHttpBuilderModule_ProvideOkHttpClientBuilderFactory create(Provider<Context> contextProvider,
            Provider<Dispatcher> dispatcherProvider, Provider<Cache> cacheProvider,
            Provider<AppCheckInterceptor> appCheckInterceptorProvider,
            Provider<LanguageInterceptor> languageInterceptorProvider,
            Provider<LocaleInterceptor> localeInterceptorProvider,
            Provider<TimeZoneInterceptor> timeZoneInterceptorProvider,
            Provider<TimeZoneIdentifierInterceptor> timeZoneIdentifierInterceptorProvider,
            Provider<PlatformInterceptor> platformInterceptorProvider) {
        return new OkHttpBuilderModule_ProvideOkHttpClientBuilderFactory(contextProvider, dispatcherProvider, cacheProvider, appCheckInterceptorProvider, languageInterceptorProvider, localeInterceptorProvider, timeZoneInterceptorProvider, timeZoneIdentifierInterceptorProvider, platformInterceptorProvider);
    }

    /**
     * Lets a caller that already holds the nine values get a builder without going through
     * providers. Preconditions.checkNotNull throws a NullPointerException if the module returns
     * null, so this method never hands back null.
     */
    public static OkHttpClient.Builder provideOkHttpClientBuilder(Context context,
            Dispatcher dispatcher, Cache cache, AppCheckInterceptor appCheckInterceptor,
            LanguageInterceptor languageInterceptor, LocaleInterceptor localeInterceptor,
            TimeZoneInterceptor timeZoneInterceptor,
            TimeZoneIdentifierInterceptor timeZoneIdentifierInterceptor,
            PlatformInterceptor platformInterceptor) {
        return Preconditions.checkNotNull(OkHttpBuilderModule.INSTANCE.provideOkHttpClientBuilder(context, dispatcher, cache, appCheckInterceptor, languageInterceptor, localeInterceptor, timeZoneInterceptor, timeZoneIdentifierInterceptor, platformInterceptor));
    }

    @Override
    public OkHttpClient.Builder get() {
        // The arguments follow the parameter order of provideOkHttpClientBuilder: context,
        // dispatcher and cache, then the app check, language, locale, time zone, time zone
        // identifier and platform interceptors. Every provider is resolved again on each call, so
        // whether the interceptors are shared between builders depends on how those providers are
        // scoped.
        return provideOkHttpClientBuilder(contextProvider.get(), dispatcherProvider.get(), cacheProvider.get(), appCheckInterceptorProvider.get(), languageInterceptorProvider.get(), localeInterceptorProvider.get(), timeZoneInterceptorProvider.get(), timeZoneIdentifierInterceptorProvider.get(), platformInterceptorProvider.get());
    }
}
