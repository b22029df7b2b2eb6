package app.cranberry.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.design.MainTheme
import kotlinx.coroutines.flow.onEach

/**
 * The Home tab. Takes its view-model factory through the constructor, so the session's fragment
 * factory builds it.
 */
class HomeFragment(
    private val viewModelFactory: ViewModelFactory<HomeViewModel>,
) : Fragment() {

    private val viewModel by viewModels<HomeViewModel> { viewModelFactory }

    private lateinit var viewContainer: HomeViewContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made here: the container registers for the permission result, which a fragment may do
        // only until it is created.
        viewContainer = HomeViewContainer(this, viewModel, viewModel.tracking, viewModel::send)
        // Collected on the fragment's lifecycle, not the view's, because the container is made
        // before any view exists.
        viewModel.store.event.onEach(viewContainer::handleEvent).launchWhenStartedIn(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The view's lifecycle owner is handed in for what the screen collects.
                MainTheme { viewContainer.HomeViewScreen(viewLifecycleOwner) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation; the view model loads only while it is NotStarted.
        viewModel.send(HomeViewAction.Init)
    }

    override fun onResume() {
        super.onResume()
        // The permission may have changed in the system settings meanwhile.
        viewModel.send(HomeViewAction.CheckNotificationsPermission)
    }
}
