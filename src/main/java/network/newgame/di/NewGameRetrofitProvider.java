package network.newgame.di;

import app.cranberry.main.new_game_bottomsheet.api.di.NewGameModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

/**
 * Shared stateless factory in which every get() asks NewGameModule again.
 */
public final class NewGameRetrofitProvider implements Factory<Converter.Factory> {
    public static NewGameRetrofitProvider getInstance() {
        return NewGameRetrofitHolder.getInstance();
    }

    public static Converter.Factory provideRetrofit() {
        // A null from the module is rejected here instead of being returned.
        return Preconditions.checkNotNull(NewGameModule.INSTANCE.provideRetrofit());
    }

    @Override
    public Converter.Factory get() {
        return provideRetrofit();
    }

    private static final class NewGameRetrofitHolder {
        static NewGameRetrofitProvider getInstance() {
            return INSTANCE;
        }

        private static final NewGameRetrofitProvider INSTANCE = new NewGameRetrofitProvider();
    }
}
