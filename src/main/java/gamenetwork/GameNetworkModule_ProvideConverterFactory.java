/*
 * Supplies the game service's converter. create() returns the single INSTANCE, while each get()
 * asks GameNetworkModule again and so yields a new KotlinSerializationConverterFactory.
 */
package gamenetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

/**
 * Stateless factory of the game service's JSON converter; one shared instance.
 */
public final class GameNetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private static final GameNetworkModule_ProvideConverterFactory INSTANCE = new GameNetworkModule_ProvideConverterFactory();

  @Override
  public Converter.Factory get() {
    return provideConverterFactory();
  }

  public static GameNetworkModule_ProvideConverterFactory create() {
    return INSTANCE;
  }

  public static Converter.Factory provideConverterFactory() {
    // A null from the module fails here with a NullPointerException rather than reaching the
    // graph.
    return Preconditions.checkNotNullFromProvides(GameNetworkModule.provideConverterFactory());
  }
}
