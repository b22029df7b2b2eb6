/*
 * Renders the leaderboard screen from the view model's state and carries out the one-off effects
 * the view model emits. LeaderboardViewScreen collects the state stream and picks a loading,
 * content or error screen. It passes dispatch down so that UI actions flow back to the view model
 * as intents. handleEvent works in the other direction, turning effects into activity calls:
 * finishing the activity or launching a deep link. The container keeps no state of its own, so the
 * activity must route each effect to handleEvent.
 */
package app.cranberry.main.leaderboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.cranberry.deeplink.launchDeepLink
import app.cranberry.main.leaderboard.ui.LeaderboardContentScreen
import app.cranberry.main.leaderboard.ui.LeaderboardErrorScreen
import app.cranberry.main.leaderboard.ui.LeaderboardLoadingScreen

import leaderboard.LeaderboardTracking

/**
 * dispatch is the only path from the screens back to the view model, and it is passed to the
 * content and error screens unchanged.
 */
class LeaderboardViewContainer(
    private val activity: LeaderboardActivity,
    private val viewModel: LeaderboardViewModel,
    private val tracking: LeaderboardTracking,
    private val dispatch: (action: LeaderboardIntent) -> Unit
) {
    @Composable
    fun LeaderboardViewScreen(lifecycleOwner: LifecycleOwner) {
        // Collected while lifecycleOwner is at least started.
        val viewState by viewModel.state.state.collectAsStateWithLifecycle(lifecycleOwner = lifecycleOwner)
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // EmptyState draws only the empty column. The branches cast viewState explicitly
            // because a delegated local property cannot be smart cast.
            when (viewState) {
                is LeaderboardViewState.EmptyState -> {}
                is LeaderboardViewState.LoadingState -> {
                    LeaderboardLoadingScreen()
                }

                is LeaderboardViewState.Content -> {
                    LeaderboardContentScreen(
                        viewEntity = (viewState as LeaderboardViewState.Content).viewEntity,
                        dispatch = dispatch
                    )
                    // Reported once each time content comes on screen, not on every recomposition.
                    LaunchedEffect(Unit) { tracking.trackScreenShown() }
                }

                is LeaderboardViewState.Error -> {
                    LeaderboardErrorScreen(
                        viewEntity = (viewState as LeaderboardViewState.Error).viewEntity,
                        dispatch = dispatch
                    )
                }
            }
        }
    }

    /**
     * NavigateBackEffect closes the activity, and OpenDeepLink hands its uri to the
     * activity's deep link launcher.
     */
    fun handleEvent(event: LeaderboardEffect) {
        when (event) {
            is LeaderboardEffect.NavigateBackEffect -> activity.finish()
            is LeaderboardEffect.OpenDeepLink -> openDeepLink(event.uri)
        }
    }

    private fun openDeepLink(uri: String) {
        activity.launchDeepLink(uri)
    }
}
