package editprofile2;

import app.cranberry.main.edit_profile.api.di.EditProfileModule;

import binding.BindingChecks;
import binding.BindingFactory;

import retrofit2.f_2;

public final class EditProfileApiProvider implements BindingFactory<f_2.a_2> {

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
    public static f_2.a_2 provideApi() {
        return BindingChecks.checkProvided(EditProfileModule.INSTANCE.provideApi());
    }

    @Override
    public f_2.a_2 get() {
        return provideApi();
    }

}
