/*
 * Launcher activity that shows the start screen, passes any launch deep link to its view model
 * once, and carries out the view model's navigate event. The state drives the Compose screen. The
 * navigate event opens the listed destinations over a cleared task and finishes this activity. The
 * view model comes from a factory that injection fills, so injection must run before the view
 * model is first read.
 */
package app.cranberry.quizapp

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.deeplink.DeepLinkParserProvider
import app.cranberry.design.MainTheme
import app.cranberry.navigation.core.NavigationDestination
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import navigation.navigate

/**
 * The launcher screen: shows the app's name while StartViewModel decides where the app opens,
 * then opens it and goes.
 */
class StartActivity : BaseInjectingActivity<StartComponent>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StartViewModel>

    /**
     * Resolved lazily; reading it before onInject has set viewModelFactory throws, because the
     * lateinit is still unset.
     */
    private val viewModel: StartViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val state by viewModel.state.state.collectAsState()
            MainTheme { StartScreen(state) }
        }
        viewModel.state.event
            .onEach { event ->
                when (event) {
                    is StartEvent.Navigate -> open(event.destinations)
                }
            }
            .launchWhenStartedIn(this)
        // Dispatched only on first creation. After a recreation the retained view model has
        // already routed, and dispatching again would route and navigate a second time.
        if (savedInstanceState == null) viewModel.dispatch(StartAction.Init(deepLinkDestination()))
    }

    /**
     * Null when the launch intent has no data URI, or when the parser finds no destination for it.
     */
    private fun deepLinkDestination(): NavigationDestination? = intent?.dataString?.let {
        ComponentAccessor.getFromSingleton<DeepLinkParserProvider>().getDeepLinkParser().parse(it)
    }

    private fun open(destinations: List<NavigationDestination>) {
        destinations.forEachIndexed { index, destination ->
            if (index == 0) {
                // The first destination replaces the whole task and the rest stack on top. For
                // example, [login splash, email verify] leaves the splash at the bottom with the
                // verify screen over it.
                navigate(destination) { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
            } else {
                navigate(destination)
            }
        }
        // Finishes the start screen after every destination has been started, and also when the
        // list is empty.
        finish()
    }

    override fun onInject(component: StartComponent) {
        component.inject(this)
    }

    override fun createComponent(): StartComponent =
        ComponentAccessor.getFromSessionScope<StartComponentProvider>()
            .startComponentFactory()
            .create(ActivityModule(this))
}
