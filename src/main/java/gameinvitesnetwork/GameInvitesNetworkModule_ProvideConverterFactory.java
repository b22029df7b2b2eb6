/*
 * Hands out the game invites converter. create() always returns the same INSTANCE, but each get()
 * calls the module again, and the module builds a new KotlinSerializationConverterFactory every
 * time.
 */
package gameinvitesnetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

/**
 * Stateless factory of the game invites service's JSON converter; one shared instance.
 */
public final class GameInvitesNetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private static final GameInvitesNetworkModule_ProvideConverterFactory INSTANCE = new GameInvitesNetworkModule_ProvideConverterFactory();

  @Override
  public Converter.Factory get() {
    return provideConverterFactory();
  }

  public static GameInvitesNetworkModule_ProvideConverterFactory create() {
    return INSTANCE;
  }

  public static Converter.Factory provideConverterFactory() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(GameInvitesNetworkModule.provideConverterFactory());
  }
}
