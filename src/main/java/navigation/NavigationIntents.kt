/*
 * Packs a NavigationDestination into an ACTION_VIEW intent and reads it back in the receiving
 * Activity or Fragment. The destination is stored as a Parcelable inside a nested Bundle under
 * BUNDLE_DESTINATION, so every reader first fetches that Bundle, then the parcel under
 * KEY_DESTINATION.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cranberry.navigation.core.NavigationDestination

fun <T : NavigationDestination> Activity.getDestination() = intent?.extras?.getDestination<T>()

fun <T : NavigationDestination> Fragment.getDestination() = arguments?.getDestination<T>()

/**
 * Yields null when either the nested Bundle or the parcel is absent.
 */
fun <T : NavigationDestination> Bundle.getDestination(): T? {
    return getBundle(BUNDLE_DESTINATION)?.getParcelable<T>(KEY_DESTINATION)
}

/**
 * Throws IllegalArgumentException when no destination was passed in.
 */
fun <T : NavigationDestination> Activity.requireDestination(): T = requireNotNull(getDestination())

fun <T : NavigationDestination> Fragment.requireDestination(): T = requireNotNull(getDestination())

fun NavigationDestination.createIntent(context: Context): Intent {
    // setClassName pairs the caller's package with activityClassName, so the destination itself
    // decides which Activity opens.
    return Intent(Intent.ACTION_VIEW).setClassName(context, activityClassName).putExtra(
        BUNDLE_DESTINATION,
        Bundle().apply { putParcelable(KEY_DESTINATION, this@createIntent) }
    )
}

private const val BUNDLE_DESTINATION = "quizclub:bundle:navigation_destination"

private const val KEY_DESTINATION = "quizclub:navigation_destination"
