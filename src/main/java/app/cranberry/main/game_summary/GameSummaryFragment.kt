/*
 * Shows a finished game's summary in a Compose view. The view model is built from the
 * destination's game. The screen draws its state and sends taps back as actions. Every effect the
 * view model emits ends the activity, and an effect that carries a destination opens it first.
 */
package app.cranberry.main.game_summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.design.MainTheme
import app.cranberry.main.game_summary.ui.GameSummaryContentScreen
import app.cranberry.navigation.core.destinations.GameSummaryNavigationDestination
import kotlinx.coroutines.flow.onEach
import navigation.navigate
import navigation.requireDestination

/** A finished game's summary (GameSummaryNavigationDestination); leaving it closes its activity. */
internal class GameSummaryFragment(private val factory: GameSummaryViewModel.Factory) : Fragment() {

    private val viewModel: GameSummaryViewModel by viewModels {
        // Runs only when the view model is first made, so the destination's game is read once; a
        // recreated fragment reuses the same view model.
        viewModelFactory { initializer { factory.create(requireDestination<GameSummaryNavigationDestination>().game) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal to the view's lifecycle owner, so the composition goes away with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val viewEntity by viewModel.state.state.collectAsState()
                MainTheme { GameSummaryContentScreen(viewEntity, viewModel::dispatch) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Counts a screen view only on a fresh start, not on a restore from saved state.
        if (savedInstanceState == null) viewModel.tracking.logScreenView()
        viewModel.state.event
            .onEach { effect ->
                if (effect is GameSummaryEffect.Navigate) navigate(effect.destination)
                // Both effects end here: Close only finishes, Navigate opens its destination and
                // then finishes.
                requireActivity().finish()
            }
            .launchWhenStartedIn(viewLifecycleOwner)
    }
}
