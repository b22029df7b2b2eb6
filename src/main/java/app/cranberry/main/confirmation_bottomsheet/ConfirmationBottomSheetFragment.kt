/*
 * Shows the log-out or delete-account confirmation as a bottom sheet. The view model is created
 * from the mode in the fragment's destination, and its state picks which screen the Compose
 * content draws. Its one-time events dismiss the sheet, navigate to another destination, or, after
 * logging out, start the welcome screen in a fresh task. Init is sent only on first creation.
 */
package app.cranberry.main.confirmation_bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.design.MainTheme
import app.cranberry.main.confirmation_bottomsheet.ui.ConfirmationBottomSheetDeleteAccountScreen
import app.cranberry.main.confirmation_bottomsheet.ui.ConfirmationBottomSheetDeleteAccountConfirmationScreen
import app.cranberry.main.confirmation_bottomsheet.ui.ConfirmationBottomSheetLogoutScreen
import app.cranberry.navigation.core.destinations.ConfirmationBottomSheetNavigationDestination
import app.cranberry.navigation.core.destinations.LoginSignupNavigationDestination
import app.design.theme.Dimens
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.onEach
import navigation.navigate
import navigation.requireDestination

/**
 * The log-out or delete-account sheet; its destination's mode picks which. Logging out clears the
 * task and opens the welcome screen.
 */
class ConfirmationBottomSheetFragment(
    private val factory: ConfirmationBottomSheetViewModel.Factory,
) : BottomSheetDialogFragment() {

    /**
     * Created lazily through the injected Factory. The mode comes from the destination in the
     * fragment's arguments, so those arguments must hold a
     * ConfirmationBottomSheetNavigationDestination before the view model is first read.
     */
    private val viewModel: ConfirmationBottomSheetViewModel by viewModels {
        viewModelFactory {
            initializer { factory.create(requireDestination<ConfirmationBottomSheetNavigationDestination>().mode) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed, matching the
            // fragment's view rather than its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.getState().state.collectAsState()
                MainTheme { ConfirmationBottomSheetContent(state, viewModel::dispatch) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are handled only while the view is at least started.
        viewModel.getState().event
            .onEach { event ->
                when (event) {
                    // Dismissing removes the sheet. When the sheet is hosted by the container
                    // activity, that activity then finishes.
                    ConfirmationBottomSheetEvent.Dismissed -> dismiss()
                    // The new-task and clear-task flags drop every activity in the task, so back
                    // cannot return to the signed-in screens.
                    ConfirmationBottomSheetEvent.LoggedOut -> requireActivity().navigate(
                        LoginSignupNavigationDestination(LoginSignupNavigationDestination.Screen.Splash)
                    ) { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                    is ConfirmationBottomSheetEvent.OpenDestination -> requireActivity().navigate(event.destination)
                }
            }
            .launchWhenStartedIn(viewLifecycleOwner)
        // Init is sent only on first creation. After recreation the saved state is non-null, so
        // Init is not sent again.
        if (savedInstanceState == null) viewModel.dispatch(ConfirmationBottomSheetAction.Init)
    }
}

/**
 * Picks the sheet's screen from the state. The delete-account confirmation screen shows the
 * current username as the field's hint, next to the typed confirmation.
 */
@Composable
internal fun ConfirmationBottomSheetContent(
    state: ConfirmationBottomSheetState,
    dispatch: (ConfirmationBottomSheetAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.space24)) {
        when (state) {
            // Before Init is handled the sheet has no content.
            ConfirmationBottomSheetState.Init -> Unit
            ConfirmationBottomSheetState.Logout -> ConfirmationBottomSheetLogoutScreen(dispatch)
            ConfirmationBottomSheetState.DeleteAccount -> ConfirmationBottomSheetDeleteAccountScreen(dispatch)
            is ConfirmationBottomSheetState.DeleteAccountConfirmation -> ConfirmationBottomSheetDeleteAccountConfirmationScreen(
                textFieldPlaceholder = state.currentUsername,
                textFieldViewState = state.confirmUsername,
                dispatch = dispatch,
            )
        }
    }
}
