/*
 * Hosts the question report as a Compose view: the view model gets the question carried by the
 * navigation destination, its state picks between the shared ReportForm and the question error
 * screen, and input returns as ReportQuestionAction values. Effects from the view model close the
 * activity or navigate elsewhere. Init and the report-screen log are sent only on a fresh
 * creation, so a restored fragment keeps the state the view model already holds.
 */
package app.cranberry.main.report.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.design.MainTheme
import app.cranberry.main.report.question.ui.ReportQuestionErrorScreen
import app.cranberry.main.report.question.ui.reportQuestionTitle
import app.cranberry.main.report.ui.ReportForm
import app.cranberry.navigation.core.destinations.ReportQuestionNavigationDestination
import kotlinx.coroutines.flow.onEach
import navigation.navigate
import navigation.requireDestination

/** Reporting a question (ReportQuestionNavigationDestination): its prompt, a reason and a message. */
class ReportQuestionFragment(private val factory: ReportQuestionViewModel.Factory) : Fragment() {

    private val viewModel: ReportQuestionViewModel by viewModels {
        // The question may be null; the view model then shows an error whose only action is
        // closing instead of the form.
        viewModelFactory { initializer { factory.create(requireDestination<ReportQuestionNavigationDestination>().question) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying the
            // Compose content to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes on each new state; the Compose states inside the Content entity
                // recompose the form by themselves when they change.
                val state by viewModel.state.state.collectAsState()
                // A bound reference passed to the error screen and used by the form callbacks, so
                // all of them reach the same view model.
                val dispatch = viewModel::dispatch
                MainTheme {
                    // Any other state, such as InitialState before Init, draws nothing inside the
                    // theme.
                    when (val current = state) {
                        is ReportQuestionState.Content -> current.viewEntity.run {
                            ReportForm(
                                title = reportQuestionTitle,
                                subject = question.prompt.text,
                                reasons = ReportQuestionReason.entries,
                                selected = selectedReportQuestionReasonState.value,
                                message = messageFieldViewState.value,
                                loading = submitLoadingState.value,
                                onReason = { dispatch(ReportQuestionAction.ReportedReasonSelected(it)) },
                                onMessage = { dispatch(ReportQuestionAction.MessageChanged(it)) },
                                onSubmit = { dispatch(ReportQuestionAction.Submit) },
                                onClose = { dispatch(ReportQuestionAction.Close) },
                            )
                        }
                        is ReportQuestionState.Error -> ReportQuestionErrorScreen(current.viewEntity, dispatch)
                        else -> Unit
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each effect is handled once as it arrives; the screen state is not consulted here.
        viewModel.state.event
            .onEach { effect ->
                when (effect) {
                    // DismissEffect closes the activity, Navigate opens the given destination, and
                    // ShareProfile is accepted and ignored.
                    ReportQuestionEffect.DismissEffect -> requireActivity().finish()
                    is ReportQuestionEffect.Navigate -> navigate(effect.destination)
                    is ReportQuestionEffect.ShareProfile -> Unit
                }
            }
            .launchWhenStartedIn(viewLifecycleOwner)
        // savedInstanceState is null only on first creation, so a restore neither sends Init again
        // nor logs the screen twice.
        if (savedInstanceState == null) {
            viewModel.dispatch(ReportQuestionAction.Init)
            viewModel.tracking.logReportScreenView()
        }
    }
}
