/*
 * Wraps HomeNetworkModule.provideConverterFactory() as a no-argument Factory. create() hands back
 * the one static instance, and both get() and the static method go through the module again on
 * each call.
 */
package homenetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

/**
 * Stateless factory of the home service's JSON converter; one shared instance.
 */
public final class HomeNetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private static final HomeNetworkModule_ProvideConverterFactory INSTANCE = new HomeNetworkModule_ProvideConverterFactory();

  @Override
  public Converter.Factory get() {
    return provideConverterFactory();
  }

  public static HomeNetworkModule_ProvideConverterFactory create() {
    return INSTANCE;
  }

  public static Converter.Factory provideConverterFactory() {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, rather
    // than letting null into the graph.
    return Preconditions.checkNotNullFromProvides(HomeNetworkModule.provideConverterFactory());
  }
}
