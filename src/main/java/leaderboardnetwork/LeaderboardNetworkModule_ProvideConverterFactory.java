/*
 * Supplies the leaderboard JSON converter factory to the dependency graph. create always returns
 * the one static instance, since this factory keeps no state. get and provideConverterFactory call
 * the module's function anew each time and throw if it returns null.
 */
package leaderboardnetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

/**
 * Stateless factory of the leaderboard service's JSON converter; one shared instance.
 */
public final class LeaderboardNetworkModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private static final LeaderboardNetworkModule_ProvideConverterFactory INSTANCE = new LeaderboardNetworkModule_ProvideConverterFactory();

  @Override
  public Converter.Factory get() {
    return provideConverterFactory();
  }

  public static LeaderboardNetworkModule_ProvideConverterFactory create() {
    return INSTANCE;
  }

  public static Converter.Factory provideConverterFactory() {
    return Preconditions.checkNotNullFromProvides(LeaderboardNetworkModule.provideConverterFactory());
  }
}
