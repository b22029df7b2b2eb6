/*
 * Hosts the game report form in Compose. The view model is built from the injected factory with
 * the gameId of the required ReportGameNavigationDestination. Content is rendered as a ReportForm
 * fed by the state's fields, and every edit, reason choice, submit and close is sent back as a
 * ReportGameAction. Loading and Error both use ReportPending, with or without an error entity. Any
 * view model event finishes the activity, and Init plus the screen-view log run only on a fresh
 * start.
 */
package app.cranberry.main.report.game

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
import app.cranberry.navigation.core.destinations.ReportGameNavigationDestination
import kotlinx.coroutines.flow.onEach
import navigation.requireDestination

/** Reporting a game (ReportGameNavigationDestination): its players and rounds, a reason and a message. */
class ReportGameFragment(private val factory: ReportGameViewModel.Factory) : Fragment() {

    /**
     * The destination is read when the view model is first created, so the fragment must already
     * carry a ReportGameNavigationDestination at that point.
     */
    private val viewModel: ReportGameViewModel by viewModels {
        viewModelFactory { initializer { factory.create(requireDestination<ReportGameNavigationDestination>().gameId) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.state.collectAsState()
                val dispatch = viewModel::dispatch
                MainTheme {
                    // Copied into current because state is a delegated property that cannot be
                    // smart cast; current can be smart cast to Content or Error.
                    when (val current = state) {
                        is ReportGameViewState.Content -> current.state.run {
                            // subject fills the resource with both player names and the round
                            // count, e.g. Ann, Bo and 3. reasons lists every ReportGameReason in
                            // declaration order. selected, message and loading are read through
                            // value on each composition.
                            ReportForm(
                                title = { ReportTitle(stringResource(R.string.app_report_title_type_game)) },
                                subject = stringResource(R.string.app_report_game_subject_var, you.name, opponent.name, roundCount),
                                reasons = ReportGameReason.entries,
                                selected = selectedReportGameReason.value,
                                message = messageFieldViewState.value,
                                loading = submitLoading.value,
                                onReason = { dispatch(ReportGameAction.ReportedReasonSelected(it)) },
                                onMessage = { dispatch(ReportGameAction.MessageChanged(it)) },
                                onSubmit = { dispatch(ReportGameAction.Submit) },
                                onClose = { dispatch(ReportGameAction.Close) },
                            )
                        }
                        is ReportGameViewState.Error -> ReportPending(current.viewEntity) { dispatch(ReportGameAction.Close) }
                        // Loading passes null, so ReportPending has no error to show, but its
                        // close still dispatches Close.
                        ReportGameViewState.Loading -> ReportPending(null) { dispatch(ReportGameAction.Close) }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every event, whatever its type, finishes the host activity; collection follows
        // viewLifecycleOwner, so it stops with the view.
        viewModel.state.event.onEach { requireActivity().finish() }.launchWhenStartedIn(viewLifecycleOwner)
        // Skipped after recreation, so Init and the screen-view log happen once per fresh start
        // and the view model's existing state is reused.
        if (savedInstanceState == null) {
            viewModel.dispatch(ReportGameAction.Init)
            viewModel.tracking.logScreenView()
        }
    }
}
