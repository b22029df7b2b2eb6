/*
 * Exposes network.NetworkModule's converter factory to the profile graph; create() returns one
 * shared instance, and get() forwards to the static provideConverterFactory on each call.
 */
package profilenetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.NetworkModule;

import retrofit2.Converter;

/**
 * Supplies the profile service's JSON converter from network.NetworkModule.
 */
public final class ProfileNetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private static final ProfileNetworkModule_ProvideConverterFactory INSTANCE = new ProfileNetworkModule_ProvideConverterFactory();

  @Override
  public Converter.Factory get() {
    return provideConverterFactory();
  }

  public static ProfileNetworkModule_ProvideConverterFactory create() {
    return INSTANCE;
  }

  public static Converter.Factory provideConverterFactory() {
    // Throws a NullPointerException instead of returning null if the module yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConverterFactory());
  }
}
