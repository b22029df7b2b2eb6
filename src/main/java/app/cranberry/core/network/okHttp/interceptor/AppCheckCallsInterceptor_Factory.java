/*
 * Builds an AppCheckCallsInterceptor from an AppCheckProvider. get() resolves the provider and
 * passes the result to newInstance, which calls the interceptor's constructor directly with no
 * null check.
 */
package app.cranberry.core.network.okHttp.interceptor;

import app.cranberry.core.network.session.AppCheckProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppCheckCallsInterceptor_Factory implements Factory<AppCheckCallsInterceptor> {
    private final Provider<AppCheckProvider> appCheckProvider;

    public AppCheckCallsInterceptor_Factory(Provider<AppCheckProvider> appCheckProvider) {
        this.appCheckProvider = appCheckProvider;
    }

    public static AppCheckCallsInterceptor_Factory create(Provider<AppCheckProvider> appCheckProvider) {
        return new AppCheckCallsInterceptor_Factory(appCheckProvider);
    }

    public static AppCheckCallsInterceptor newInstance(AppCheckProvider appCheckProvider) {
        // Unlike the module-backed factories, this passes the value straight to the constructor,
        // so no checkNotNull guard applies.
        return new AppCheckCallsInterceptor(appCheckProvider);
    }

    @Override
    public AppCheckCallsInterceptor get() {
        // The AppCheckProvider is looked up on every call, and a new interceptor object is
        // constructed each time.
        return newInstance(appCheckProvider.get());
    }
}
