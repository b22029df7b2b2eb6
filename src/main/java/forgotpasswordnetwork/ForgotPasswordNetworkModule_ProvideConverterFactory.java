/*
 * Supplies the converter factory from ForgotPasswordNetworkModule.provideConverterFactory, passed
 * through checkNotNullFromProvides. create() always returns the one stateless INSTANCE. Each get()
 * still makes a new converter factory, because the module function constructs one per call.
 */
package forgotpasswordnetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

/**
 * Supplies the forgot-password service's converter factory.
 */
public final class ForgotPasswordNetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private static final ForgotPasswordNetworkModule_ProvideConverterFactory INSTANCE = new ForgotPasswordNetworkModule_ProvideConverterFactory();

  @Override
  public Converter.Factory get() {
    return provideConverterFactory();
  }

  public static ForgotPasswordNetworkModule_ProvideConverterFactory create() {
    return INSTANCE;
  }

  public static Converter.Factory provideConverterFactory() {
    return Preconditions.checkNotNullFromProvides(ForgotPasswordNetworkModule.provideConverterFactory());
  }
}
