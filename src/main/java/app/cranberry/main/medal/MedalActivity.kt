/*
 * Shows a medal's details from the medal carried in the screen's navigation destination. The
 * session-scope component injects the assisted factory. The lazy view-model delegate builds the
 * view model from the destination's medal on first use. onCreate sets Compose content that redraws
 * whenever the view model's medal flow changes, with closing mapped to finish, and then reports
 * the screen as shown.
 */
package app.cranberry.main.medal

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.assistedViewModels
import app.cranberry.design.MainTheme
import app.cranberry.navigation.core.NavigationDelegate
import app.cranberry.navigation.core.destinations.MedalNavigationDestination
import javax.inject.Inject

/**
 * A medal's details, opened with a MedalNavigationDestination (a medal tapped on a profile).
 */
class MedalActivity : BaseInjectingActivity<MedalComponent>() {

    @Inject
    lateinit var viewModelFactory: MedalViewModel.Factory

    private val destination by NavigationDelegate.lazyDestination(this)

    private val viewModel: MedalViewModel by assistedViewModels {
        // The destination is cast without a check, so this activity must be opened with a
        // MedalNavigationDestination, or first access throws ClassCastException.
        viewModelFactory.create((destination as MedalNavigationDestination).medal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val medal by viewModel.medal.collectAsState()
            MainTheme { MedalScreen(medal, onClose = ::finish) }
        }
        // Called on every onCreate; the flag in MedalViewModel keeps the screen view logged once
        // per view-model instance.
        viewModel.onShown()
    }

    override fun createComponent(): MedalComponent =
        ComponentAccessor.getFromSessionScope<MedalComponentProvider>()
            .medalComponentFactory()
            .create(ActivityModule(this))

    override fun onInject(component: MedalComponent) {
        component.inject(this)
    }
}
