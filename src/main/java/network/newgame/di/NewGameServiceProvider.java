package network.newgame.di;

import api.NewGameService;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;
import app.cranberry.main.new_game_bottomsheet.api.di.NewGameModule;

import inject.Factory;
import inject.Preconditions;

import okhttp3.OkHttpClient;

import provider.Provider;

import retrofit2.f_2;
import retrofit2.s_2;

/**
 * Resolves four dependencies on each get() and asks NewGameModule for the service.
 */
public final class NewGameServiceProvider implements Factory<NewGameService> {
    private final Provider<s_2.b_2> serializerBuilder;

    private final Provider<OkHttpClient> okHttpClient;

    private final Provider<CoroutineCallAdapterFactory> callAdapterFactory;

    private final Provider<f_2.a_2> retrofitProvider;

    public NewGameServiceProvider(Provider<s_2.b_2> serializerBuilder,
                                  Provider<OkHttpClient> okHttpClient,
                                  Provider<CoroutineCallAdapterFactory> callAdapterFactory,
                                  Provider<f_2.a_2> retrofitProvider) {
        this.serializerBuilder = serializerBuilder;
        this.okHttpClient = okHttpClient;
        this.callAdapterFactory = callAdapterFactory;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Static form of the constructor; its arguments come in the same order as provideService.
     */
    public static NewGameServiceProvider create(Provider<s_2.b_2> serializerBuilder,
                                                Provider<OkHttpClient> okHttpClient,
                                                Provider<CoroutineCallAdapterFactory> callAdapterFactory,

                                                Provider<f_2.a_2> retrofitProvider) {
        return new NewGameServiceProvider(serializerBuilder, okHttpClient, callAdapterFactory, retrofitProvider);
    }

    public static NewGameService provideService(s_2.b_2 jsonSerializerBuilder,
                                                     OkHttpClient okHttpClient,
                                                     CoroutineCallAdapterFactory callAdapterFactory, f_2.a_2 retrofitBuilder) {
        // A null service from the module is rejected instead of being returned.
        return Preconditions.checkNotNull(NewGameModule.INSTANCE.provideService(jsonSerializerBuilder, okHttpClient, callAdapterFactory, retrofitBuilder));
    }

    @Override
    public NewGameService get() {
        // Each call reads all four providers again, and nothing is cached in this factory.
        return provideService(this.serializerBuilder.get(), this.okHttpClient.get(), this.callAdapterFactory.get(), this.retrofitProvider.get());
    }
}
