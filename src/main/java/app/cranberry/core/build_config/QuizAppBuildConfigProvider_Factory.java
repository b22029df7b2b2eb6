/*
 * Creates a QuizAppBuildConfigProvider from a Context obtained through the injected provider,
 * building a new object on every get call.
 */
package app.cranberry.core.build_config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizAppBuildConfigProvider_Factory implements Factory<QuizAppBuildConfigProvider> {
  private final Provider<Context> contextProvider;

  public QuizAppBuildConfigProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static QuizAppBuildConfigProvider_Factory create(Provider<Context> contextProvider) {
    return new QuizAppBuildConfigProvider_Factory(contextProvider);
  }

  public static QuizAppBuildConfigProvider newInstance(Context context) {
    // A constructor call cannot yield null, so unlike the module-backed factories no null check
    // wraps this result.
    return new QuizAppBuildConfigProvider(context);
  }

  @Override
  public QuizAppBuildConfigProvider get() {
    return newInstance(contextProvider.get());
  }
}
