/*
 * Turns an OkHttpClient.Builder into an OkHttpClient by delegating to
 * AuthorizedOkHttpBuilderModule and rejecting a null result. Its output type matches the
 * OkHttpClient input of the authorised Retrofit factory.
 */
package app.cranberry.core.network.okHttp;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class AuthorizedOkHttpBuilderModule_ProvideOkHttpClient$core_releaseFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public AuthorizedOkHttpBuilderModule_ProvideOkHttpClient$core_releaseFactory(
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder comes from the provider on each call and nothing here keeps the OkHttpClient, so
    // each get() runs the module again.
    return provideOkHttpClient$core_release(okHttpBuilderProvider.get());
  }

  public static AuthorizedOkHttpBuilderModule_ProvideOkHttpClient$core_releaseFactory create(
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new AuthorizedOkHttpBuilderModule_ProvideOkHttpClient$core_releaseFactory(okHttpBuilderProvider);
  }

  public static OkHttpClient provideOkHttpClient$core_release(
      OkHttpClient.Builder okHttpBuilder) {
    // A null client from the module becomes a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNull(AuthorizedOkHttpBuilderModule.provideOkHttpClient$core_release(okHttpBuilder));
  }
}
