/*
 * Exposes ConfirmationNetworkModule.provideConverterFactory to the graph through one shared
 * stateless factory. Each get() calls the module again, so every call yields a newly constructed
 * converter factory.
 */
package confirmationnetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Converter;

/**
 * Supplies the confirmation service's converter factory.
 */
public final class ConfirmationNetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private static final ConfirmationNetworkModule_ProvideConverterFactory INSTANCE = new ConfirmationNetworkModule_ProvideConverterFactory();

  @Override
  public Converter.Factory get() {
    return provideConverterFactory();
  }

  public static ConfirmationNetworkModule_ProvideConverterFactory create() {
    return INSTANCE;
  }

  public static Converter.Factory provideConverterFactory() {
    // checkNotNullFromProvides throws if the module returns null, so a null converter never
    // reaches the graph.
    return Preconditions.checkNotNullFromProvides(ConfirmationNetworkModule.provideConverterFactory());
  }
}
