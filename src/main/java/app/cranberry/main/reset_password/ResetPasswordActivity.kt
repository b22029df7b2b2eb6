/*
 * Hosts the reset password screen: injection fills viewModelFactory through the session-scoped
 * ResetPasswordComponent, the view model is built from it with the destination's token, and
 * ResetPasswordScreen draws the current state and sends actions to dispatch. A Finish event closes
 * the activity, and the screen is tracked only on a fresh start.
 */
package app.cranberry.main.reset_password

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.design.MainTheme
import app.cranberry.navigation.core.destinations.ResetPasswordNavigationDestination
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import navigation.requireDestination

/**
 * Opened from the mailed reset link (ResetPasswordNavigationDestination carries its token): the
 * player sets a new password and the screen closes.
 */
class ResetPasswordActivity : BaseInjectingActivity<ResetPasswordComponent>() {

    @Inject
    lateinit var viewModelFactory: ResetPasswordViewModel.Factory

    /**
     * Lazy, so viewModelFactory must be injected before viewModel is first read in setContent or
     * the event collection below.
     */
    private val viewModel: ResetPasswordViewModel by viewModels {
        ViewModelFactory { viewModelFactory.create(requireDestination<ResetPasswordNavigationDestination>().token) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MainTheme {
                Box(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
                    // Gets the state as it stands at composition and dispatch as the way to send
                    // actions.
                    ResetPasswordScreen(viewModel.state.currentState, viewModel::dispatch)
                }
            }
        }
        viewModel.state.event
            .onEach { event ->
                when (event) {
                    ResetPasswordEvent.Finish -> finish()
                }
            }
            .launchWhenStartedIn(this)
        // savedInstanceState is null only on a fresh start, so a recreated activity is not tracked
        // twice.
        if (savedInstanceState == null) viewModel.tracking.trackScreenShown()
    }

    override fun onInject(component: ResetPasswordComponent) {
        component.inject(this)
    }

    override fun createComponent(): ResetPasswordComponent =
        ComponentAccessor.getFromSessionScope<ResetPasswordComponentProvider>()
            .resetPasswordComponentFactory()
            .create(ActivityModule(this))
}
