/*
 * Wraps the module's provideConverterFactory as a Dagger Factory; because the class holds no
 * state, create always returns the one shared INSTANCE.
 */
package resetpasswordnetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

/**
 * Supplies the reset-password service's converter factory.
 */
public final class ResetPasswordNetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private static final ResetPasswordNetworkModule_ProvideConverterFactory INSTANCE = new ResetPasswordNetworkModule_ProvideConverterFactory();

  @Override
  public Converter.Factory get() {
    return provideConverterFactory();
  }

  public static ResetPasswordNetworkModule_ProvideConverterFactory create() {
    return INSTANCE;
  }

  public static Converter.Factory provideConverterFactory() {
    // The module builds a new KotlinSerializationConverterFactory per call;
    // checkNotNullFromProvides throws if a provides method returns null.
    return Preconditions.checkNotNullFromProvides(ResetPasswordNetworkModule.provideConverterFactory());
  }
}
