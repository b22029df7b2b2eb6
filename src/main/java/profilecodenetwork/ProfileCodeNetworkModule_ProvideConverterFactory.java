/*
 * Exposes ProfileCodeNetworkModule.provideConverterFactory to the graph; create() hands out the
 * single shared instance and get() forwards to the static provideConverterFactory.
 */
package profilecodenetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


import retrofit2.Converter;

/**
 * Supplies the profile code service's JSON converter from ProfileCodeNetworkModule.
 */
public final class ProfileCodeNetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private static final ProfileCodeNetworkModule_ProvideConverterFactory INSTANCE = new ProfileCodeNetworkModule_ProvideConverterFactory();

  @Override
  public Converter.Factory get() {
    return provideConverterFactory();
  }

  public static ProfileCodeNetworkModule_ProvideConverterFactory create() {
    return INSTANCE;
  }

  public static Converter.Factory provideConverterFactory() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(ProfileCodeNetworkModule.INSTANCE.provideConverterFactory());
  }
}
