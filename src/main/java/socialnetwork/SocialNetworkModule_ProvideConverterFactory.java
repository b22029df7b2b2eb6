/*
 * Dagger factory that exposes SocialModule's converter factory as a binding. It has no inputs, so
 * one static instance serves every create() call.
 */
package socialnetwork;

import app.cranberry.main.social.api.di.SocialModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

/**
 * The Social service's JSON converter (SocialModule.provideSocialConverterFactory); one shared instance.
 */
public final class SocialNetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private static final SocialNetworkModule_ProvideConverterFactory INSTANCE = new SocialNetworkModule_ProvideConverterFactory();

  @Override
  public Converter.Factory get() {
    return provideConverterFactory();
  }

  public static SocialNetworkModule_ProvideConverterFactory create() {
    return INSTANCE;
  }

  public static Converter.Factory provideConverterFactory() {
    // Delegates to the module on each call and throws if the module returns null, because
    // checkNotNullFromProvides rejects null results from provides methods.
    return Preconditions.checkNotNullFromProvides(SocialModule.INSTANCE.provideSocialConverterFactory());
  }
}
