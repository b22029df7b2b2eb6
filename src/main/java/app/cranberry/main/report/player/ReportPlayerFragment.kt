/*
 * Hosts the player report as a Compose view: the view model is built from the injected factory
 * with the playerId of the navigation destination, its state picks between the shared ReportForm
 * and ReportPending, and input returns to it as ReportPlayerViewAction values. A Finished event
 * closes the host activity. Init and the screen-view log are sent only on a fresh creation, so a
 * restored fragment keeps the view model's existing state.
 */
package app.cranberry.main.report.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.design.MainTheme
import app.cranberry.design.R
import app.cranberry.main.report.ui.ReportForm
import app.cranberry.main.report.ui.ReportPending
import app.cranberry.main.report.ui.ReportTitle
import app.cranberry.navigation.core.destinations.ReportPlayerNavigationDestination
import kotlinx.coroutines.flow.onEach
import navigation.requireDestination

/** Reporting a player (ReportPlayerNavigationDestination): the player, a reason and a message. */
class ReportPlayerFragment(private val factory: ReportPlayerViewModel.Factory) : Fragment() {

    /**
     * viewModels keeps one instance across configuration changes, so factory.create and
     * requireDestination run only when this fragment has no view model yet.
     */
    private val viewModel: ReportPlayerViewModel by viewModels {
        viewModelFactory { initializer { factory.create(requireDestination<ReportPlayerNavigationDestination>().playerId) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying the
            // Compose content to the fragment's view rather than to the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes on each new state; the reason, message and loading Compose states of
                // a Content entity also recompose the form on their own when they change.
                val state by viewModel.stateFlow.state.collectAsState()
                // One close lambda shared by the form, the error and the loading screen, so each
                // back button sends the same Close action.
                val close = { viewModel.dispatch(ReportPlayerViewAction.Close) }
                MainTheme {
                    when (val current = state) {
                        is ReportPlayerViewState.Content -> current.viewEntity.run {
                            // The subject joins name and username: name Quiz Fan and username qfan
                            // give "Quiz Fan (@qfan)"; the callbacks call the entity's dispatch.
                            ReportForm(
                                title = { ReportTitle(stringResource(R.string.app_report_title_type_player)) },
                                subject = "${player.name} (@${player.username})",
                                reasons = ReportPlayerReason.entries,
                                selected = reason.value,
                                message = message.value,
                                loading = loading.value,
                                onReason = { dispatch(ReportPlayerViewAction.ReportedReasonSelected(it)) },
                                onMessage = { dispatch(ReportPlayerViewAction.MessageChanged(it)) },
                                onSubmit = { dispatch(ReportPlayerViewAction.Submit) },
                                onClose = close,
                            )
                        }
                        is ReportPlayerViewState.Error -> ReportPending(current.viewEntity, close)
                        else -> ReportPending(null, close)
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only Finished closes the activity; any other event is ignored.
        viewModel.stateFlow.event
            .onEach { if (it == ReportPlayerViewEvent.Finished) requireActivity().finish() }
            .launchWhenStartedIn(viewLifecycleOwner)
        // savedInstanceState is null only on first creation, so a restore neither restarts loading
        // nor logs the screen view a second time.
        if (savedInstanceState == null) {
            viewModel.dispatch(ReportPlayerViewAction.Init)
            viewModel.tracking.logScreenView()
        }
    }
}
