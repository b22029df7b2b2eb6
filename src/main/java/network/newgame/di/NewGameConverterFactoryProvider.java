/*
 * Supplies the new-game Retrofit converter factory from NewGameModule and keeps one shared
 * instance of itself in a nested holder class.
 */
package network.newgame.di;

import app.cranberry.main.new_game_bottomsheet.api.di.NewGameModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class NewGameConverterFactoryProvider implements Factory<Converter.Factory> {
    public static NewGameConverterFactoryProvider getInstance() {
        return NewGameConverterFactoryHolder.getInstance();
    }

    public static Converter.Factory provideConverterFactory() {
        // Preconditions.checkNotNull throws a NullPointerException if NewGameModule returns null.
        return Preconditions.checkNotNull(NewGameModule.INSTANCE.provideConverterFactory());
    }

    @Override
    public Converter.Factory get() {
        return provideConverterFactory();
    }

    /**
     * The JVM initialises this holder, and with it INSTANCE, on the first getInstance() call, and
     * only once even across threads.
     */
    private static final class NewGameConverterFactoryHolder {
        static NewGameConverterFactoryProvider getInstance() {
            return INSTANCE;
        }

        private static final NewGameConverterFactoryProvider INSTANCE = new NewGameConverterFactoryProvider();
    }
}
