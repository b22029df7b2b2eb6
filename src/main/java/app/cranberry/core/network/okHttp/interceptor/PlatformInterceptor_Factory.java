/*
 * Builds a PlatformInterceptor from a QuizAppBuildConfigProvider. The constructor and create store
 * that provider. get() resolves it at call time and hands the value to newInstance, which invokes
 * the interceptor's constructor.
 */
package app.cranberry.core.network.okHttp.interceptor;

import app.cranberry.core.build_config.QuizAppBuildConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformInterceptor_Factory implements Factory<PlatformInterceptor> {
    private final Provider<QuizAppBuildConfigProvider> buildConfigProvider;

    public PlatformInterceptor_Factory(Provider<QuizAppBuildConfigProvider> buildConfigProvider) {
        this.buildConfigProvider = buildConfigProvider;
    }

    public static PlatformInterceptor_Factory create(Provider<QuizAppBuildConfigProvider> buildConfigProvider) {
        return new PlatformInterceptor_Factory(buildConfigProvider);
    }

    public static PlatformInterceptor newInstance(QuizAppBuildConfigProvider buildConfigProvider) {
        // The build config value goes to the constructor unchecked. Code calling newInstance
        // directly must supply a value itself.
        return new PlatformInterceptor(buildConfigProvider);
    }

    @Override
    public PlatformInterceptor get() {
        // A fresh PlatformInterceptor is constructed on every call, using whatever the build
        // config provider returns at that moment.
        return newInstance(buildConfigProvider.get());
    }
}
