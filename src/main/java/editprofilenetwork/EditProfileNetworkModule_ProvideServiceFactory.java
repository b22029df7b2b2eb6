/*
 * Adapts four javax.inject providers into EditProfileServiceProvider.create, so the graph can
 * build the edit-profile service under this name. The class holds no state and cannot be
 * instantiated.
 */
package editprofilenetwork;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;

import editprofile2.EditProfileServiceProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The graph's name for the edit-profile service's provider, editprofile2.EditProfileServiceProvider.
 */
public final class EditProfileNetworkModule_ProvideServiceFactory {
  private EditProfileNetworkModule_ProvideServiceFactory() {
  }

  public static EditProfileServiceProvider create(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    // The method references defer each get() until EditProfileServiceProvider invokes them, so no
    // provider is read during create().
    return EditProfileServiceProvider.create(builderProvider::get, okHttpClientProvider::get, callAdapterFactoryProvider::get, converterFactoryProvider::get);
  }
}
