/*
 * Supplies an OkHttp Cache, built by OkHttpBuilderModule from an Android Context, and rejects a
 * null result.
 */
package app.cranberry.core.network.okHttp;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.Cache;

import javax.inject.Provider;

public final class OkHttpBuilderModule_ProvideCacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  public OkHttpBuilderModule_ProvideCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // The Context is resolved and the module is called on each get(). Nothing here keeps the
    // Cache, so every call runs the module again.
    return provideCache(contextProvider.get());
  }

  public static OkHttpBuilderModule_ProvideCacheFactory create(
      Provider<Context> contextProvider) {
    return new OkHttpBuilderModule_ProvideCacheFactory(contextProvider);
  }

  public static Cache provideCache(Context context) {
    // A null Cache from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(OkHttpBuilderModule.INSTANCE.provideCache(context));
  }
}
