/*
 * Hosts the edit-profile screen. onCreate sets the Compose content around EditProfileViewModel and
 * collects the view model's one-off events, finishing the activity on Close. The component comes
 * from a session-scoped provider and injects the view-model factory, which the lazy viewModels
 * delegate reads on first access. The image picker's result is forwarded to the profile child as a
 * ChangeAvatar action.
 */
package app.cranberry.main.edit_profile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.design.MainTheme
import app.cranberry.main.edit_profile.profile.ProfileAction
import app.cranberry.main.edit_profile.ui.EditProfileScreen
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

/**
 * The signed-in player edits their profile: picture, name, username, bio, birth date and whether
 * their location shows.
 */
class EditProfileActivity : BaseInjectingActivity<EditProfileComponent>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EditProfileViewModel>

    /**
     * This is read lazily, so injection must set viewModelFactory before the first access.
     */
    private val viewModel: EditProfileViewModel by viewModels { viewModelFactory }

    /**
     * Registered as a field initialiser because activity-result launchers must be registered
     * before the activity is started. A cancelled pick gives a null uri, and nothing is
     * dispatched.
     */
    private val pickAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.profileChild.dispatch(ProfileAction.ChangeAvatar(uri))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MainTheme { EditProfileScreen(viewModel, onPickAvatar = { pickAvatar.launch("image/*") }) }
        }
        viewModel.state.event.onEach { event ->
            when (event) {
                EditProfileRootEvent.Close -> finish()
            }
        }.launchWhenStartedIn(this)
    }

    override fun createComponent(): EditProfileComponent =
        ComponentAccessor.getFromSessionScope<EditProfileComponentProvider>()
            .editProfileComponentFactory()
            .create(ActivityModule(this))

    override fun onInject(component: EditProfileComponent) {
        component.inject(this)
    }
}
