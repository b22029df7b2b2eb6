/*
 * Hands the graph a factory whose every get() calls SessionServices.converterFactory; the private
 * constructor keeps this class a static holder.
 */
package reportnetwork;

import dagger.internal.Factory;

import retrofit2.Converter;

import sessionservice.SessionServices;

/**
 * Supplies the ReportService's converter factory.
 */
public final class ReportNetworkModule_ProvideConverterFactory {
  private ReportNetworkModule_ProvideConverterFactory() {
  }

  public static Factory<Converter.Factory> create() {
    return SessionServices::converterFactory;
  }
}
