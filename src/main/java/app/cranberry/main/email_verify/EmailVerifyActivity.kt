/*
 * Shows the result of checking an email verification code. The view model is built with the code
 * read from the activity's navigation destination. EmailVerifyScreen draws its view state, and its
 * Finish event ends the activity. The injection component comes from a session-scoped provider and
 * sets the assisted view-model factory.
 */
package app.cranberry.main.email_verify

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.design.MainTheme
import app.cranberry.navigation.core.destinations.EmailVerifyNavigationDestination
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import navigation.requireDestination

/**
 * Opened from the mailed verification link (EmailVerifyNavigationDestination carries its code):
 * checks the code and shows the result.
 */
class EmailVerifyActivity : BaseInjectingActivity<EmailVerifyComponent>() {

    @Inject
    lateinit var viewModelFactory: EmailVerifyViewModel.Factory

    /**
     * The code passed to create comes from the activity's destination through requireDestination.
     * viewModelFactory must already be injected when this lazy delegate is first read.
     */
    private val viewModel: EmailVerifyViewModel by viewModels {
        ViewModelFactory { viewModelFactory.create(requireDestination<EmailVerifyNavigationDestination>().code) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val state by viewModel.state.state.collectAsState()
            MainTheme {
                Box(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) { EmailVerifyScreen(state) }
            }
        }
        // Events are collected through launchWhenStartedIn, tied to this activity's lifecycle.
        // Finish closes the screen.
        viewModel.state.event
            .onEach { event ->
                when (event) {
                    EmailVerifyEvent.Finish -> finish()
                }
            }
            .launchWhenStartedIn(this)
    }

    override fun onInject(component: EmailVerifyComponent) {
        component.inject(this)
    }

    override fun createComponent(): EmailVerifyComponent =
        ComponentAccessor.getFromSessionScope<EmailVerifyComponentProvider>()
            .emailVerifyComponentFactory()
            .create(ActivityModule(this))
}
