/*
 * Produces an OkHttpClient from an OkHttpClient.Builder through
 * AuthorizedOkHttpBuilderModule.INSTANCE.provideUnauthorizedOkHttpClient. It has the same shape as
 * the OkHttpClient factory beside it: one builder provider, a get() that resolves it, and a static
 * method that null-checks the module result.
 */
package app.cranberry.core.network.okHttp;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class AuthorizedOkHttpBuilderModule_ProvideUnauthorizedOkHttpClient$core_releaseFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> builderProvider;

  public AuthorizedOkHttpBuilderModule_ProvideUnauthorizedOkHttpClient$core_releaseFactory(
      Provider<OkHttpClient.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is fetched anew on each call, and the resulting client is not stored here.
    return provideUnauthorizedOkHttpClient$core_release(builderProvider.get());
  }

  public static AuthorizedOkHttpBuilderModule_ProvideUnauthorizedOkHttpClient$core_releaseFactory create(
      Provider<OkHttpClient.Builder> builderProvider) {
    return new AuthorizedOkHttpBuilderModule_ProvideUnauthorizedOkHttpClient$core_releaseFactory(builderProvider);
  }

  public static OkHttpClient provideUnauthorizedOkHttpClient$core_release(
      OkHttpClient.Builder builder) {
    // This call goes through the module's INSTANCE field, while the other factories for this
    // module call it statically. Switching the module method between member and static would
    // require changing this call to match.
    return Preconditions.checkNotNull(AuthorizedOkHttpBuilderModule.INSTANCE.provideUnauthorizedOkHttpClient$core_release(builder));
  }
}
