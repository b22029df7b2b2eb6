package network.newgame.di;

import app.cranberry.main.new_game_bottomsheet.api.di.NewGameModule;

import inject.Factory;
import inject.Preconditions;

import retrofit2.f_2;

/**
 * Shared stateless factory in which every get() asks NewGameModule again.
 */
public final class NewGameRetrofitProvider implements Factory<f_2.a_2> {
    public static NewGameRetrofitProvider getInstance() {
        return NewGameRetrofitHolder.getInstance();
    }

    public static f_2.a_2 provideRetrofit() {
        // A null from the module is rejected here instead of being returned.
        return Preconditions.checkNotNull(NewGameModule.INSTANCE.provideRetrofit());
    }

    @Override
    public f_2.a_2 get() {
        return provideRetrofit();
    }

    private static final class NewGameRetrofitHolder {
        static NewGameRetrofitProvider getInstance() {
            return INSTANCE;
        }

        private static final NewGameRetrofitProvider INSTANCE = new NewGameRetrofitProvider();
    }
}
