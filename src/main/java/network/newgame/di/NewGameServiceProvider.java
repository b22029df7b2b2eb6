/*
 * Dagger factory for NewGameService that holds providers for a Retrofit builder, an OkHttp client,
 * a coroutine call adapter factory and a converter factory. get resolves all four in that order on
 * every call and passes them to provideService, which delegates construction to
 * NewGameModule.INSTANCE; create and the constructor only store the providers.
 */
package network.newgame.di;

import newgamedata.NewGameService;

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory;
import app.cranberry.main.new_game_bottomsheet.api.di.NewGameModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NewGameServiceProvider implements Factory<NewGameService> {
    private final Provider<Retrofit.Builder> builder;

    private final Provider<OkHttpClient> okHttpClient;

    private final Provider<CoroutineCallAdapterFactory> callAdapterFactory;

    private final Provider<Converter.Factory> converterFactory;

    public NewGameServiceProvider(Provider<Retrofit.Builder> builder,
                                  Provider<OkHttpClient> okHttpClient,
                                  Provider<CoroutineCallAdapterFactory> callAdapterFactory,
                                  Provider<Converter.Factory> converterFactory) {
        this.builder = builder;
        this.okHttpClient = okHttpClient;
        this.callAdapterFactory = callAdapterFactory;
        this.converterFactory = converterFactory;
    }

    /**
     * Static entry point taking the same four providers in the constructor's order.
     */
    public static NewGameServiceProvider create(Provider<Retrofit.Builder> builder,
                                                Provider<OkHttpClient> okHttpClient,
                                                Provider<CoroutineCallAdapterFactory> callAdapterFactory,

                                                Provider<Converter.Factory> converterFactory) {
        return new NewGameServiceProvider(builder, okHttpClient, callAdapterFactory, converterFactory);
    }

    public static NewGameService provideService(Retrofit.Builder builder,
                                                     OkHttpClient okHttpClient,
                                                     CoroutineCallAdapterFactory callAdapterFactory, Converter.Factory converterFactory) {
        // Preconditions.checkNotNull turns a null result from the module into a
        // NullPointerException, so callers never receive null.
        return Preconditions.checkNotNull(NewGameModule.INSTANCE.provideService(builder, okHttpClient, callAdapterFactory, converterFactory));
    }

    @Override
    public NewGameService get() {
        // No instance is cached here; each call repeats the module call with freshly obtained
        // dependencies.
        return provideService(this.builder.get(), this.okHttpClient.get(), this.callAdapterFactory.get(), this.converterFactory.get());
    }
}
