/*
 * Renders the forgot-password screen in Compose from the view model's state and carries out
 * one-shot events on the host fragment. ForgotPasswordViewScreen draws ForgotPasswordContentScreen
 * only while the state is Content. It hands that screen the dispatch lambda, so user input flows
 * back to the view model. Any other state leaves the column empty. handleEvent turns each
 * ForgotPasswordEvent into one of three things: navigation followed by finishing the activity, a
 * fragment dismissal, or a share chooser.
 */
package app.cranberry.forgot_password

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cranberry.forgot_password.ui.ForgotPasswordContentScreen
import app.cranberry.navigation.core.NavigationDestination
import screen.ForgotPasswordAnalytics

class ForgotPasswordViewContainer(
    private val fragment: ForgotPasswordFragment,
    private val viewModel: ForgotPasswordViewModel,
    private val tracking: ForgotPasswordAnalytics,
    private val dispatch: (ForgotPasswordAction) -> Unit
) {
    @Composable
    fun ForgotPasswordViewScreen(lifecycleOwner: LifecycleOwner) {
        Column(
            modifier = Modifier.background(MaterialTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Collection pauses while the lifecycle owner is below STARTED, and reading the value
            // here makes the column recompose on each new state.
            val viewState = viewModel.state.state.collectAsStateWithLifecycle(lifecycleOwner = lifecycleOwner).value
            when (viewState) {
                is ForgotPasswordViewState.Content -> {
                    ForgotPasswordContentScreen(
                        viewEntity = viewState.viewEntity,
                        tracking = tracking,
                        dispatch = dispatch
                    )
                    tracking.trackScreenShown()
                }
                else -> { }
            }
        }
    }

    fun handleEvent(event: ForgotPasswordEvent) {
        when (event) {
            is ForgotPasswordEvent.OpenDestination -> {
                navigate(event.destination)
                // After navigating, the hosting activity is finished; if the fragment is no longer
                // attached, activity is null and finishing is skipped.
                fragment.activity?.finish()
            }
            is ForgotPasswordEvent.Dismiss -> fragment.dismiss()
            is ForgotPasswordEvent.ShareProfile -> shareText(event.url, event.text)
        }
    }

    private fun navigate(destination: NavigationDestination) {
        navigation.navigate(fragment, destination)
    }

    private fun shareText(url: String, text: String?) {
        // The URL travels as EXTRA_TEXT, and the optional text is used both as EXTRA_TITLE and as
        // the chooser title; requireActivity throws if the fragment is detached when the event
        // arrives.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            putExtra(Intent.EXTRA_TITLE, text)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = "text/plain"
        }
        val newIntent = Intent.createChooser(shareIntent, text)
        fragment.requireActivity().startActivity(newIntent)
    }
}
