/*
 * Shows one leaderboard for the statistic and location carried by the screen's navigation
 * destination. The session-scope component injects the assisted view-model factory. The lazy
 * view-model delegate then calls that factory with the destination's two values. onCreate builds
 * the view container, sets the Compose content, routes the view model's one-off events to the
 * container, and last dispatches the initialize intent.
 */
package app.cranberry.main.leaderboard

import android.os.Bundle
import androidx.activity.compose.setContent
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.assistedViewModels
import app.cranberry.design.MainTheme
import app.cranberry.navigation.core.destinations.LeaderboardNavigationDestination
import kotlinx.coroutines.flow.onEach
import navigation.requireDestination

/** The leaderboard of a statistic and location (LeaderboardNavigationDestination). */
class LeaderboardActivity : BaseInjectingActivity<LeaderboardComponent>() {

    /**
     * LeaderboardActivity_MembersInjector assigns this field, and it must be set before viewModel
     * is first read.
     */
    internal lateinit var viewModelFactory: LeaderboardViewModel.Factory

    /**
     * Runs on first access, which is in onCreate below, so injection has to have filled
     * viewModelFactory by then.
     */
    private val viewModel: LeaderboardViewModel by assistedViewModels {
        val destination = requireDestination<LeaderboardNavigationDestination>()
        viewModelFactory.create(destination.statistic, destination.location)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = LeaderboardViewContainer(this, viewModel, viewModel.tracking, viewModel::dispatch)
        setContent {
            MainTheme { container.LeaderboardViewScreen(this) }
        }
        // Events are collected only while the activity is at least started, so the container
        // handles them when the screen can show their result.
        viewModel.state.event.onEach(container::handleEvent).launchWhenStartedIn(this)
        viewModel.dispatch(LeaderboardIntent.InitializeIntent)
    }

    override fun onInject(component: LeaderboardComponent) {
        component.inject(this)
    }

    override fun createComponent(): LeaderboardComponent =
        ComponentAccessor.getFromSessionScope<LeaderboardComponentProvider>()
            .leaderboardComponentFactory()
            .create(ActivityModule(this))
}
