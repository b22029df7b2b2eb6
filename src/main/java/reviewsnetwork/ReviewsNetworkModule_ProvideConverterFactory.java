/*
 * Hands the graph a factory whose every get() calls SessionServices.converterFactory; the private
 * constructor keeps this class a static holder.
 */
package reviewsnetwork;

import dagger.internal.Factory;

import retrofit2.Converter;

import sessionservice.SessionServices;

/**
 * Supplies the ReviewsService's converter factory.
 */
public final class ReviewsNetworkModule_ProvideConverterFactory {
  private ReviewsNetworkModule_ProvideConverterFactory() {
  }

  public static Factory<Converter.Factory> create() {
    return SessionServices::converterFactory;
  }
}
