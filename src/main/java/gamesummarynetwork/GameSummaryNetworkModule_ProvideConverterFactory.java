/*
 * Returns a method reference as the Factory, so each get() calls
 * SessionServices.converterFactory() again. The holder class has only a private constructor.
 */
package gamesummarynetwork;

import dagger.internal.Factory;

import retrofit2.Converter;

import sessionservice.SessionServices;

/**
 * Supplies the GameSummaryService's converter factory.
 */
public final class GameSummaryNetworkModule_ProvideConverterFactory {
  private GameSummaryNetworkModule_ProvideConverterFactory() {
  }

  public static Factory<Converter.Factory> create() {
    return SessionServices::converterFactory;
  }
}
