/*
 * Hosts the developer panel. The injected factory builds the view model, and DevPanelViewContainer
 * both draws it with Compose and handles its one-off events. Every user action goes back through
 * viewModel.dispatch.
 */
package app.cranberry.dev_panel

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.design.MainTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

/**
 * The developer panel: locked behind a pass code, then the network environment to use and the
 * values the app keeps.
 */
class DevPanelActivity : BaseInjectingActivity<DevPanelComponent>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DevPanelViewModel>

    private val viewModel: DevPanelViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets the same view model and its dispatch, so the screen's actions and the
        // events it receives go through one store.
        val container = DevPanelViewContainer(this, viewModel, viewModel::dispatch)
        setContent { MainTheme { container.DevPanelViewScreen(this) } }
        // Events are collected only while the activity is at least started.
        viewModel.storeFlow.event.onEach(container::handleEvent).launchWhenStartedIn(this)
        // Init is sent only on first creation. After recreation the view model is kept, so Init is
        // not sent again.
        if (savedInstanceState == null) viewModel.dispatch(DevPanelAction.Init)
    }

    override fun onInject(component: DevPanelComponent) {
        component.inject(this)
    }

    /**
     * Built from the session-scoped provider's factory, with an ActivityModule wrapping this
     * activity.
     */
    override fun createComponent(): DevPanelComponent =
        ComponentAccessor.getFromSessionScope<DevPanelComponentProvider>()
            .devPanelComponentFactory()
            .create(ActivityModule(this))
}
