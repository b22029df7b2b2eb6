/*
 * Runs the whole login and signup flow in one Compose screen driven by LoginSignupViewModel. The
 * activity builds the view model through an injected factory and passes itself in. It draws the
 * view model's state, reacts to its events (forgot-password navigation, opening URLs, the
 * notifications permission) and follows the navigation destinations it emits. Init, with the
 * current notifications status and the starting screen, is sent only on first creation.
 */
package app.cranberry.login_signup

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.design.MainTheme
import app.cranberry.login_signup.ui.LoginSignupScreen
import app.cranberry.navigation.core.destinations.LoginSignupNavigationDestination
import app.cranberry.navigation.core.destinations.MainNavigationDestination
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import navigation.getDestination
import navigation.navigate

/**
 * Welcome, log-in, registration and the onboarding steps, on the screen its destination names
 * (the welcome screen when none). It asks for the notifications permission when the notifications
 * step wants it, and leaves for the main screen once onboarding is done.
 */
class LoginSignupActivity : BaseInjectingActivity<LoginSignupActivityComponent>() {

    @Inject
    lateinit var viewModelFactory: LoginSignupViewModel.Factory

    /**
     * The view model is created lazily, and the injected factory's create receives this activity.
     */
    private val viewModel: LoginSignupViewModel by viewModels { ViewModelFactory { viewModelFactory.create(this) } }

    // Whatever the answer, the flow goes on: the token is registered and the main screen opens.
    private val notificationsPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The granted flag from the launcher is dropped; the view model only learns that an
            // answer came.
            viewModel.dispatch(LoginSignupAction.NotificationsPermissionAnswered)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every onCreate, so after recreation the view model holds the new activity instead
        // of the destroyed one.
        viewModel.activity = this
        setContent {
            // Recomposes whenever the store's state changes.
            val state by viewModel.state.state.collectAsState()
            MainTheme { LoginSignupScreen(state, viewModel::dispatch) }
        }
        viewModel.state.event
            .onEach { event ->
                when (event) {
                    is LoginSignupEvent.NavigateToForgotPassword -> navigate(event.destination)
                    is LoginSignupEvent.OpenUrl -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                    LoginSignupEvent.RequestNotificationsPermission -> requestNotifications()
                }
            }
            .launchWhenStartedIn(this)
        // Destinations are observed with this activity as the lifecycle owner.
        viewModel.navigationDestinations.observe(this) { destination ->
            if (destination is MainNavigationDestination) {
                // Going to the main screen clears the task, so back cannot return to login, and
                // this activity finishes as well.
                navigate(destination) { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                finish()
            } else {
                navigate(destination)
            }
        }
        if (savedInstanceState == null) {
            // With no destination, or none that names a screen, the flow starts at Splash.
            val screen = getDestination<LoginSignupNavigationDestination>()?.screen
                ?: LoginSignupNavigationDestination.Screen.Splash
            // Init carries whether notifications are allowed right now, as notificationsGranted
            // works it out.
            viewModel.dispatch(LoginSignupAction.Init(notificationsGranted(), screen))
        }
    }

    /**
     * Notifications count as allowed only if they are enabled for the app and, from API 33
     * (TIRAMISU) on, POST_NOTIFICATIONS is also granted. Below API 33 that runtime permission does
     * not exist, so being enabled is enough. For example, API 33 with notifications enabled but
     * the permission denied gives false.
     */
    private fun notificationsGranted(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled() &&
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)

    private fun requestNotifications() {
        // If notifications are already allowed, this answers at once without a system dialog, so
        // the flow continues exactly as it would after a prompt.
        if (notificationsGranted()) {
            viewModel.dispatch(LoginSignupAction.NotificationsPermissionAnswered)
        } else {
            notificationsPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onInject(component: LoginSignupActivityComponent) {
        component.inject(this)
    }

    /**
     * Built from the session-scoped provider's factory, with an ActivityModule wrapping this
     * activity.
     */
    override fun createComponent(): LoginSignupActivityComponent =
        ComponentAccessor.getFromSessionScope<LoginSignupComponentProvider>()
            .loginSignupComponentFactory()
            .create(ActivityModule(this))
}
