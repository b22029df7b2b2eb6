package editprofile2;

import app.cranberry.main.edit_profile.api.di.EditProfileModule;

import binding.BindingChecks;
import binding.BindingFactory;

import retrofit2.Converter;

public final class EditProfileApiProvider implements BindingFactory<Converter.Factory> {

    /**
     * The holder class is not initialized until getInstance is first called. After that, class
     * initialization yields one shared instance across threads.
     */
    private static final class InstanceHolder {

        private static final EditProfileApiProvider INSTANCE = new EditProfileApiProvider();

        static EditProfileApiProvider getInstance() {
            return INSTANCE;
        }
    }

    public static EditProfileApiProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Nothing is cached here. Each call asks the module again and passes the result through
     * checkProvided.
     */
    public static Converter.Factory provideApi() {
        return BindingChecks.checkProvided(EditProfileModule.INSTANCE.provideApi());
    }

    @Override
    public Converter.Factory get() {
        return provideApi();
    }

}
