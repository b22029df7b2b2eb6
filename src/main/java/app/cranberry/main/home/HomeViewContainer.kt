/*
 * Bridges the home fragment and its view model: it draws the screen from the store's state and
 * carries out the one-off events the view model emits. User input leaves through the dispatch
 * callback, and events come back through handleEvent, which routes each one to a fragment or
 * activity call such as sharing, navigating, deep links, the clipboard or the
 * notification-permission steps. The permission launcher is registered when the container is
 * built, so the container must be created while the fragment can still register for activity
 * results. The status check reports through viewModel.send, while permission outcomes go through
 * dispatch.
 */
package app.cranberry.main.home

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.cranberry.deeplink.launchDeepLink
import app.cranberry.main.common.ui.GradientBackground
import app.cranberry.main.home.ui.HomeContentScreen
import app.cranberry.main.home.ui.HomeErrorScreen
import app.cranberry.main.home.ui.HomeLoadingScreen
import feed.HomeScreenTracker
import navigation.navigate
import theme.homeGradientColors

/**
 * Uses the fragment for context and Android calls, the view model for state and status reports,
 * and dispatch for actions raised by the screen and by permission results.
 */
class HomeViewContainer(
    private val fragment: HomeFragment,
    private val viewModel: HomeViewModel,
    private val tracking: HomeScreenTracker,
    private val dispatch: (HomeViewAction) -> Unit
) {

    /**
     * Launching this shows the system prompt, and the user's answer arrives in onPermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    /**
     * Only reports the current status to the view model and never prompts the user. Below
     * Android 13 there is no runtime permission: notifications are on unless turned off.
     */
    private fun checkNotificationPermission() {
        // && binds tighter than ||, so this reads (below Android 13 and notifications enabled) or
        // POST_NOTIFICATIONS granted; on Android 14 with the permission granted, the first part is
        // false and the second true, so true is sent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && NotificationManagerCompat.from(getHostContext()).areNotificationsEnabled() ||
            ContextCompat.checkSelfPermission(
                getHostContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.send(HomeViewAction.CurrentNotificationsPermission(true))
        } else {
            viewModel.send(HomeViewAction.CurrentNotificationsPermission(false))
        }
    }

    /**
     * Turns the prompt's answer into a Granted or Rejected action, and a denial is also logged.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            dispatch(HomeViewAction.NotificationsPermissionGranted)
        } else {
            dispatch(HomeViewAction.NotificationsPermissionRejected)
            Log.e("Error", "Not granted")
        }
    }

    private fun copyToClipboard(text: String) {
        // as? gives null if the service is not a ClipboardManager, and the safe call below then
        // skips the copy instead of throwing.
        val clipboard = getHostContext()
            .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("text/plain", text)
        clipboard?.setPrimaryClip(clip)
    }

    /**
     * requireContext throws when the fragment is not attached, so every helper that uses it needs
     * the fragment attached when its event arrives.
     */
    private fun getHostContext(): Context {
        return fragment.requireContext()
    }

    private fun openDeepLink(url: String) {
        fragment.launchDeepLink(url)
    }

    /**
     * Sends the PNG through the system chooser; the read-grant flag lets the receiving app open
     * the content URI.
     */
    private fun shareImage(image: Uri) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, image)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/png"
        val chooserIntent = Intent.createChooser(intent, null)
        fragment.requireActivity().startActivity(chooserIntent)
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Opens the system details page for the package named here, where notifications can be
            // turned on by hand.
            data = Uri.fromParts("package", "app.cranberry.quizapp", null)
        }
        fragment.startActivity(intent)
    }

    /**
     * Three outcomes: already allowed dispatches Granted, a prior refusal dispatches Rejected and
     * opens settings, and otherwise the system prompt is launched and answered through
     * onPermissionResult.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                dispatch(HomeViewAction.NotificationsPermissionGranted)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    fragment.requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                // The user declined before, so point them to the app settings
                dispatch(HomeViewAction.NotificationsPermissionRejected)
                openAppSettings()
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // No runtime permission below Android 13: notifications are on unless turned off.
            if (NotificationManagerCompat.from(fragment.requireActivity()).areNotificationsEnabled()) {
                dispatch(HomeViewAction.NotificationsPermissionGranted)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    fragment.requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                dispatch(HomeViewAction.NotificationsPermissionRejected)
                openAppSettings()
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    @Composable
    fun HomeViewScreen(
        lifecycleOwner: LifecycleOwner
    ) {
        // collectAsStateWithLifecycle collects only while the given owner is at least STARTED, so
        // the screen follows state only while that owner is visible.
        val state by viewModel.store.state
            .collectAsStateWithLifecycle(lifecycleOwner)

        // Box stacks the gradient behind the column that holds the state-specific screen.
        Box {

            GradientBackground(colors = homeGradientColors())

            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxSize()
            ) {
                // NotStarted and the else branch draw nothing, leaving only the gradient visible.
                when (state) {
                    is HomeViewState.NotStarted -> {
                    }
                    is HomeViewState.Loading -> {
                        HomeLoadingScreen()
                    }
                    is HomeViewState.Content -> {
                        // state is a delegated property, which Kotlin cannot smart-cast, so the
                        // explicit cast is needed even inside the is branch.
                        val viewState = state as HomeViewState.Content
                        HomeContentScreen(
                            screenData = viewState.viewEntity,
                            dispatch = dispatch
                        )
                        // Once each time Content comes on screen, not on every recomposition.
                        LaunchedEffect(Unit) { tracking.trackScreenView() }
                    }
                    is HomeViewState.Error -> {
                        // Needs the same explicit cast as the Content branch.
                        val errorState = (state as HomeViewState.Error).viewEntity
                        HomeErrorScreen(viewEntity = errorState)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Turns each event from the view model into one fragment or activity call.
     */
    fun handleEvent(event: HomeViewEvent) {
        when (event) {
            is HomeViewEvent.ShareImage -> {
                shareImage(event.image)
            }
            is HomeViewEvent.Navigate -> {
                fragment.navigate(event.destination)
            }
            is HomeViewEvent.OpenDeepLink -> {
                openDeepLink(event.url)
            }
            is HomeViewEvent.CopyToClipboard -> {
                copyToClipboard(event.text)
            }
            is HomeViewEvent.CheckNotificationsPermission -> {
                // Only reports the status and never shows the prompt.
                checkNotificationPermission()
            }
            is HomeViewEvent.RequestNotificationsPermission -> {
                // Unlike the check, this may show the system prompt or leave the app for settings.
                requestNotificationPermission()
            }
        }
    }
}
