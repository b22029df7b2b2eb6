/*
 * Hosts the profile code screen in Compose. The player id comes from the
 * ProfileCodeNavigationDestination read lazily through NavigationDelegate and is passed to the
 * assisted ProfileCodeViewModel factory. onCreate sets the content, starts handling the view
 * model's one-off events (share chooser and finish), and sends Init only on a fresh start. The
 * injection component comes from the session-scope provider and is built with an ActivityModule
 * for this activity.
 */
package app.cranberry.main.profile_code

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.assistedViewModels
import app.cranberry.design.MainTheme
import app.cranberry.main.profile_code.ui.ProfileCodeScreen
import app.cranberry.navigation.core.NavigationDelegate
import app.cranberry.navigation.core.destinations.ProfileCodeNavigationDestination
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

/**
 * A player's profile code, opened with a ProfileCodeNavigationDestination.
 */
class ProfileCodeActivity : BaseInjectingActivity<ProfileCodeComponent>() {

    /**
     * Assigned by onInject through ProfileCodeActivity_MembersInjector. The viewModel initializer
     * reads it, so injection must have happened before viewModel is first used.
     */
    @Inject
    lateinit var viewModelFactory: ProfileCodeViewModel.Factory

    private val destination by NavigationDelegate.lazyDestination(this)

    private val viewModel: ProfileCodeViewModel by assistedViewModels {
        // Any other destination type, or none, gives a null playerId, which the view model
        // resolves to the signed-in player.
        viewModelFactory.create((destination as? ProfileCodeNavigationDestination)?.playerId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // viewModel.state is the store; its inner state flow carries ProfileCodeState, and its
            // event flow is handled separately below.
            val state by viewModel.state.state.collectAsState()
            MainTheme { ProfileCodeScreen(state, viewModel::dispatch) }
        }
        viewModel.state.event.onEach { event ->
            when (event) {
                is ProfileCodeEvent.Share -> startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.text), null)
                )
                // Close finishes the activity; Share opens a plain-text chooser with the text the
                // view model built.
                ProfileCodeEvent.Close -> finish()
            }
        }.launchWhenStartedIn(this)
        // Skipped when savedInstanceState is present, so a configuration change neither logs the
        // screen view again nor reloads.
        if (savedInstanceState == null) viewModel.dispatch(ProfileCodeAction.Init)
    }

    /**
     * The session-scope provider supplies the component factory; each activity gets its own
     * component built around its own ActivityModule.
     */
    override fun createComponent(): ProfileCodeComponent =
        ComponentAccessor.getFromSessionScope<ProfileCodeComponentProvider>()
            .profileCodeComponentFactory()
            .create(ActivityModule(this))

    override fun onInject(component: ProfileCodeComponent) {
        component.inject(this)
    }
}
