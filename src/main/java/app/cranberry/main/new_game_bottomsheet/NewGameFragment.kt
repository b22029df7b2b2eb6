/*
 * Shows the new-game bottom sheet and ties it to its view model and its host activity. The
 * fragment is built with a view-model factory and a share helper. It starts the view model once
 * per fresh creation and draws Compose content only while the state is Content. One-off effects
 * from the view model become dismissal, navigation, sharing or app-opening calls. Dismissing the
 * sheet finishes the container activity.
 */
package app.cranberry.main.new_game_bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.design.MainTheme
import app.cranberry.main.new_game_bottomsheet.ui.NewGameContentScreen
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.onEach
import navigation.navigate
import sharing.ShareHelper

/**
 * The new-game sheet: suggestions, player search, a random opponent and invites to play. Its
 * container activity goes when the sheet is dismissed.
 */
internal class NewGameFragment(
    private val viewModelFactory: ViewModelFactory<NewGameViewModel>,
    private val shareHelper: ShareHelper,
) : BottomSheetDialogFragment() {

    private val viewModel: NewGameViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, because the view model from viewModels outlives the fragment.
        // This keeps Init from being dispatched twice and the screen view from being logged again.
        if (savedInstanceState == null) {
            viewModel.dispatch(NewGameAction.Init)
            viewModel.tracking.logScreenView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the fragment's view lifecycle, which can end and
            // restart while the fragment itself lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.state.collectAsState()
                // Any state other than Content draws nothing inside the theme.
                MainTheme {
                    (state as? NewGameState.Content)?.let { content ->
                        NewGameContentScreen(
                            viewEntity = content.viewEntity,
                            dispatch = viewModel::dispatch,
                            onKickoff = viewModel.tracking::logGameKickoff,
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.event
            .onEach { effect ->
                when (effect) {
                    NewGameEffect.Close -> dismiss()
                    is NewGameEffect.Navigate -> {
                        // Navigates first, then dismisses; the dismissal finishes the container
                        // through onDismiss.
                        navigate(effect.destination)
                        dismiss()
                    }
                    is NewGameEffect.ShareProfile -> shareHelper.shareProfile(requireContext(), effect.url, effect.text)
                    is NewGameEffect.OpenInstalledApp ->
                        shareHelper.openInstalledApp(requireContext(), effect.appPackage, effect.url, effect.text)
                }
            }
            .launchWhenStartedIn(viewLifecycleOwner)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // While the activity is changing configuration it is kept, so the sheet can come back
        // after recreation. Any other dismissal finishes it.
        activity?.takeUnless { it.isChangingConfigurations }?.finish()
    }
}
