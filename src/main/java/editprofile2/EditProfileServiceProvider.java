/*
 * Builds an EditProfileService for Dagger from four injected providers: a Retrofit.Builder, an
 * OkHttpClient, a CoroutineCallAdapterFactory and a Converter.Factory. The constructor only stores
 * the providers. get() pulls one value from each provider and passes them to the static
 * provideService. That method delegates construction to EditProfileModule.INSTANCE and throws if
 * the module returns null. Nothing is cached, so each get() call builds a new service from freshly
 * requested inputs.
 */
package editprofile2;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;
import app.cranberry.main.edit_profile.api.di.EditProfileModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import editprofiledata.EditProfileService;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class EditProfileServiceProvider implements Factory<EditProfileService> {
    /**
     * Each provider field is read only inside get(), once per call, so whether builders or clients
     * are shared between services depends on how these providers were bound.
     */
    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider;

    private final Provider<Converter.Factory> apiProvider;

    public EditProfileServiceProvider(Provider<Retrofit.Builder> retrofitBuilderProvider,
            Provider<OkHttpClient> okHttpClientProvider, Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
            Provider<Converter.Factory> apiProvider) {
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
        this.apiProvider = apiProvider;
    }

    /**
     * Only wraps the constructor and calls no provider, so nothing is built until get() runs.
     */
    public static EditProfileServiceProvider create(Provider<Retrofit.Builder> retrofitBuilderProvider,
            Provider<OkHttpClient> okHttpClientProvider, Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
            Provider<Converter.Factory> apiProvider) {
        return new EditProfileServiceProvider(retrofitBuilderProvider, okHttpClientProvider, callAdapterFactoryProvider,
                apiProvider);
    }

    /**
     * This is static, so the service can be built from ready instances without a factory. The
     * module's result goes through checkNotNullFromProvides before it is returned.
     */
    public static EditProfileService provideService(Retrofit.Builder retrofitBuilder, OkHttpClient client,
            CoroutineCallAdapterFactory callAdapterFactory, Converter.Factory api) {
        return Preconditions.checkNotNullFromProvides(EditProfileModule.INSTANCE.provideService(retrofitBuilder, client, callAdapterFactory, api));
    }

    @Override
    public EditProfileService get() {
        // Java evaluates these arguments left to right, so the builder is requested first, then
        // the client, the adapter factory and the converter factory.
        return provideService(retrofitBuilderProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get(), apiProvider.get());
    }

}
