/*
 * Shows the poke sheet as a bottom sheet. The view model is built by its assisted factory from
 * this fragment's navigation destination, and its state is drawn with Compose. Its effects close
 * the sheet, navigate or share a profile. Content is drawn only after Init has moved the store out
 * of Empty, so the sheet is blank until then.
 */
package app.cranberry.main.game_poke

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.design.MainTheme
import app.cranberry.main.game_poke.ui.GamePokeScreen
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.onEach
import navigation.navigate
import navigation.requireDestination
import sharing.ShareHelper

/** The poke sheet (GamePokeNavigationDestination) over the game or the feed that opened it. */
internal class GamePokeFragment(private val factory: GamePokeViewModel.Factory) : BottomSheetDialogFragment() {

    /**
     * The destination is read only when viewModel is first accessed, inside the initializer, not
     * when the fragment is constructed.
     */
    private val viewModel: GamePokeViewModel by viewModels {
        viewModelFactory { initializer { factory.create(requireDestination()) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is disposed
            // with the view rather than held until the fragment goes.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.state.collectAsState()
                MainTheme { (state as? PokeOverlayState.Content)?.let { GamePokeScreen(it.viewEntity, viewModel::dispatch) } }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.event
            .onEach { effect ->
                when (effect) {
                    GamePokeEffect.Close -> dismiss()
                    is GamePokeEffect.Navigate -> navigate(effect.destination)
                    is GamePokeEffect.ShareProfile -> ShareHelper(requireContext()).shareProfile(requireContext(), effect.url, effect.text)
                }
            }
            .launchWhenStartedIn(viewLifecycleOwner)
        // This runs only on a first creation. After recreation the retained view model already
        // holds Content, and the screen view is not logged again.
        if (savedInstanceState == null) {
            viewModel.dispatch(GamePokeIntent.Init)
            viewModel.tracking.logScreenView()
        }
    }
}
