package editprofile2;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;
import app.cranberry.main.edit_profile.api.di.EditProfileModule;

import binding.BindingChecks;
import binding.BindingFactory;

import editprofiledata.EditProfileService;

import okhttp3.OkHttpClient;

import provider.InstanceProvider;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Keeps providers rather than the instances themselves, so the dependencies are looked up only
 * when get runs.
 */
public final class EditProfileServiceProvider implements BindingFactory<EditProfileService> {
    private final InstanceProvider<Retrofit.Builder> retrofitBuilderProvider;

    private final InstanceProvider<OkHttpClient> okHttpClientProvider;

    private final InstanceProvider<CoroutineCallAdapterFactory> callAdapterFactoryProvider;

    private final InstanceProvider<Converter.Factory> apiProvider;

    public EditProfileServiceProvider(InstanceProvider<Retrofit.Builder> retrofitBuilderProvider,
            InstanceProvider<OkHttpClient> okHttpClientProvider, InstanceProvider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
            InstanceProvider<Converter.Factory> apiProvider) {
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
        this.apiProvider = apiProvider;
    }

    /**
     * Same as calling the constructor directly.
     */
    public static EditProfileServiceProvider create(InstanceProvider<Retrofit.Builder> retrofitBuilderProvider,
            InstanceProvider<OkHttpClient> okHttpClientProvider, InstanceProvider<CoroutineCallAdapterFactory> callAdapterFactoryProvider,
            InstanceProvider<Converter.Factory> apiProvider) {
        return new EditProfileServiceProvider(retrofitBuilderProvider, okHttpClientProvider, callAdapterFactoryProvider,
                apiProvider);
    }

    /**
     * This is static, so the service can be built from ready instances without a factory. The
     * module's result goes through checkProvided before it is returned.
     */
    public static EditProfileService provideService(Retrofit.Builder retrofitBuilder, OkHttpClient client,
            CoroutineCallAdapterFactory callAdapterFactory, Converter.Factory api) {
        return BindingChecks.checkProvided(EditProfileModule.INSTANCE.provideService(retrofitBuilder, client, callAdapterFactory, api));
    }

    @Override
    public EditProfileService get() {
        // All four providers are resolved anew on every call, in parameter order, before the
        // module builds the service.
        return provideService(retrofitBuilderProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get(), apiProvider.get());
    }

}
