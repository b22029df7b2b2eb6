/*
 * Starts the activity for a NavigationDestination from an activity, from a fragment or through a
 * result launcher. All three go through intentFor. It passes the destination through the
 * interceptors, builds the intent from the result, and then hands that intent to the optional
 * intentBuilder.
 */
package app.cranberry.navigation.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import navigation.NavigationInterceptors
import navigation.createIntent

/**
 * Starts the activity a destination names, after the interceptors have had their say on the
 * destination.
 */
class NavigationController(private val interceptors: NavigationInterceptors) {

    fun navigateFromActivity(
        activity: Activity,
        destination: NavigationDestination,
        options: Bundle?,
        intentBuilder: ((Intent) -> Unit)?
    ) {
        activity.startActivity(intentFor(activity, destination, intentBuilder), options)
    }

    fun navigateFromFragment(
        navigator: Fragment,
        destination: NavigationDestination,
        options: Bundle?,
        intentBuilder: ((Intent) -> Unit)?
    ) {
        // requireContext throws if the fragment is not attached, so this must be called while it
        // is.
        navigator.startActivity(intentFor(navigator.requireContext(), destination, intentBuilder), options)
    }

    fun navigateForResult(
        activity: Activity,
        destination: NavigationDestination,
        resultLauncher: ActivityResultLauncher<Intent>,
        options: ActivityOptionsCompat?,
        intentBuilder: ((Intent) -> Unit)?
    ) {
        resultLauncher.launch(intentFor(activity, destination, intentBuilder), options)
    }

    private fun intentFor(
        context: Context,
        destination: NavigationDestination,
        intentBuilder: ((Intent) -> Unit)?
    ): Intent = interceptors.intercept(destination).createIntent(context).also { intentBuilder?.invoke(it) }
}
