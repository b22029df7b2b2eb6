/*
 * Turns the view model's state into Compose UI and carries out one-shot events against the hosting
 * fragment. SocialViewScreen collects the state flow with lifecycle awareness. It draws a gradient
 * behind a column that shows nothing, loading, content or an error. User actions from the content
 * screen go back through the dispatch function. onEvent receives events collected by the fragment
 * and maps each one to a share chooser, fragment navigation or the deep-link handler.
 */
package app.cranberry.main.social

import android.content.Intent
import android.net.Uri
import p9.SocialAnalytics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cranberry.deeplink.handleDeepLink
import app.cranberry.main.common.ui.GradientBackground
import app.cranberry.main.social.ui.SocialContentScreen
import app.cranberry.main.social.ui.SocialErrorScreen
import app.cranberry.main.social.ui.SocialLoadingScreen
import navigation.navigate
import palette.socialGradientColors

internal class SocialViewContainer(
    private val fragment: SocialFragment,
    private val viewModel: SocialViewModel,
    private val tracking: SocialAnalytics,
    private val dispatch: (SocialViewAction) -> Unit,
) {
    @Composable
    fun SocialViewScreen(lifecycleOwner: LifecycleOwner) {
        // Collection runs only while the owner is at least STARTED, and the returned State keeps
        // the last value received.
        val visibleState = viewModel.stateFlow.state.collectAsStateWithLifecycle(lifecycleOwner = lifecycleOwner)
        Box(modifier = Modifier) {
            GradientBackground(
                colors = socialGradientColors,
            )
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Copying the value into a local lets the when branches smart-cast it to each
                // state subtype.
                val visibleModel = visibleState.value
                when (visibleModel) {
                   is SocialViewState.NotStarted -> {}
                    is SocialViewState.Loading -> {
                        SocialLoadingScreen()
                    }

                    is SocialViewState.Content -> {
                        SocialContentScreen(visibleModel.viewEntity, dispatch)
                        // Logged once each time Content comes on screen, not on every recomposition.
                        LaunchedEffect(Unit) { tracking.logScreenView() }
                    }

                    is SocialViewState.Error -> {
                        // The error screen is given no dispatch, so it cannot send actions.
                        SocialErrorScreen(visibleModel.viewEntity)
                    }
                }
            }
        }
    }

    private fun openDeepLink(url: String) {
        handleDeepLink(fragment, url)
    }

    private fun shareImage(image: Uri) {
        // The read-URI grant lets the receiving app open a content URI it otherwise could not
        // access.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, image)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/png"
        }
        // A null title leaves the chooser with the system's default heading.
        val shareIntentChooser = Intent.createChooser(shareIntent, null)
        // requireActivity throws if the fragment is no longer attached when the event arrives.
        fragment.requireActivity().startActivity(shareIntentChooser)
    }

    fun onEvent(event: SocialViewEvent) {
        when (event) {
            is SocialViewEvent.ShareImage -> {
                shareImage(event.uri)
            }

            is SocialViewEvent.NavigateTo -> {
                navigate(fragment, event.destination)
            }

            is SocialViewEvent.OpenDeepLink -> {
                openDeepLink(event.url)
            }
        }
    }
}
