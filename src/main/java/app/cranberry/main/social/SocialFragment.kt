/*
 * Shows the social screen as a Compose view inside a fragment. The view model comes from the
 * injected factory. Its navigation stream and one-shot events are wired to the fragment and to a
 * SocialViewContainer before the Compose content is set. The container receives the view model's
 * dispatch function, so user actions flow back to the view model. Once the view exists, an Init
 * action is dispatched to start loading.
 */
package app.cranberry.main.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.cranberry.core.coroutines.launchWhenCreatedIn
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.design.MainTheme
import kotlinx.coroutines.flow.onEach
import navigation.navigate
import theme.AppTheme

/**
 * Without a no-argument constructor, the system can only recreate this fragment through a
 * FragmentFactory that supplies the factory.
 */
internal class SocialFragment(
    private val viewModelFactory: ViewModelFactory<SocialViewModel>,

    ) : Fragment() {
    /**
     * This is resolved lazily and scoped to the fragment, so it survives configuration changes;
     * the factory is used only when no instance exists yet.
     */
    private val viewModel by viewModels<SocialViewModel> { viewModelFactory }

    private fun observeEvents(container: SocialViewContainer) {
        // Events are one-shot and go straight to the container, which shows share sheets,
        // navigates or opens deep links; collected while this view lives, once per view.
        viewModel.stateFlow.event.onEach(container::onEvent).launchWhenCreatedIn(viewLifecycleOwner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observed with the view lifecycle, so each new view registers again and the observer is
        // dropped when the view is destroyed.
        viewModel.navigation.observe(viewLifecycleOwner) { destination -> navigate(this, destination) }
        val viewContainer = SocialViewContainer(this, viewModel, viewModel.tracking, viewModel::dispatch)
        observeEvents(viewContainer)

        // The window draws edge to edge, so the status and navigation bar insets are padded in the
        // Compose tree instead.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                MainTheme {
                    Surface(
                        modifier = Modifier
                            .statusBarsPadding(),

                       color = AppTheme.colors.swatch03,
                    ) {
                        // The fragment itself, not its view lifecycle, is the owner that state
                        // collection follows.
                        viewContainer.SocialViewScreen(this@SocialFragment)
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dispatched on every view creation, including a return from the back stack, so Init may
        // arrive more than once per view model.
        viewModel.dispatch(SocialViewAction.Init)
    }
}
