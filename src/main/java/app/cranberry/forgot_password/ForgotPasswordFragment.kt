/*
 * A bottom sheet whose view model comes from a factory passed to its constructor, so it has to be
 * built by a fragment factory that can supply that argument. ForgotPasswordViewContainer draws the
 * view model in a ComposeView and also handles its one-off events. Init is sent once with the
 * partial email from the navigation destination, which may be null.
 */
package app.cranberry.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.design.MainTheme
import app.cranberry.navigation.core.destinations.ForgotPasswordNavigationDestination
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.onEach
import navigation.getDestination

/**
 * The forgot-password sheet: the email (prefilled with the one typed on the log-in screen) and the
 * button that asks the server to mail a reset link.
 */
class ForgotPasswordFragment(
    private val viewModelFactory: ViewModelFactory<ForgotPasswordViewModel>,
) : BottomSheetDialogFragment() {

    private val viewModel: ForgotPasswordViewModel by viewModels { viewModelFactory }

    private lateinit var viewContainer: ForgotPasswordViewContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new container is made with each view, so its events are collected against the view's
        // lifecycle, not the fragment's.
        viewContainer = ForgotPasswordViewContainer(this, viewModel, viewModel.tracking, viewModel::dispatch)
        // Only on first creation. After recreation the view model is kept and Init is not sent
        // again.
        if (savedInstanceState == null) {
            viewModel.dispatch(ForgotPasswordAction.Init(getDestination<ForgotPasswordNavigationDestination>()?.partialEmail))
        }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it ends when the
            // fragment's view is destroyed, even though the fragment itself may live on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MainTheme { viewContainer.ForgotPasswordViewScreen(viewLifecycleOwner) } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts in onViewCreated, after onCreateView has set viewContainer, so the
        // lateinit is never read before it is set. Events are handled only while the view is
        // started.
        viewModel.state.event.onEach(viewContainer::handleEvent).launchWhenStartedIn(viewLifecycleOwner)
    }
}
