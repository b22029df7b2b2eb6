/*
 * Supplies the converter factory from EmailVerifyNetworkModule.provideConverterFactory, passed
 * through checkNotNullFromProvides. create() always returns the one stateless INSTANCE. Each get()
 * still makes a new converter factory, because the module function constructs one per call.
 */
package emailverifynetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

/**
 * Supplies the email verification service's converter factory.
 */
public final class EmailVerifyNetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private static final EmailVerifyNetworkModule_ProvideConverterFactory INSTANCE = new EmailVerifyNetworkModule_ProvideConverterFactory();

  @Override
  public Converter.Factory get() {
    return provideConverterFactory();
  }

  public static EmailVerifyNetworkModule_ProvideConverterFactory create() {
    return INSTANCE;
  }

  public static Converter.Factory provideConverterFactory() {
    return Preconditions.checkNotNullFromProvides(EmailVerifyNetworkModule.provideConverterFactory());
  }
}
