/*
 * Top-level navigation entry points for Activities and Fragments that delegate to the app-wide
 * NavigationController. The controller is looked up from the singleton component on every access
 * rather than cached, so each call uses whatever the provider returns at that moment. Option
 * bundles and intent builders are forwarded unchanged.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.navigation.core.NavigationController
import app.cranberry.navigation.core.NavigationDestination

private val navigationController: NavigationController
    get() = ComponentAccessor.getFromSingleton<NavigationControllerProvider>().getNavigationController()

@JvmOverloads
fun Activity.navigate(
    destination: NavigationDestination,
    options: Bundle? = null,
    intentBuilder: ((Intent) -> Unit)? = null
) {
    navigationController.navigateFromActivity(activity = this, destination, options, intentBuilder)
}

@JvmOverloads
fun Fragment.navigate(
    destination: NavigationDestination,
    options: Bundle? = null,
    intentBuilder: ((Intent) -> Unit)? = null
) {
    navigationController.navigateFromFragment(navigator = this, destination, options, intentBuilder)
}

/**
 * The form view containers call with the fragment they serve.
 */
@JvmName("navigateFromFragment")
fun navigate(fragment: Fragment, destination: NavigationDestination) = fragment.navigate(destination)

@JvmOverloads
fun Activity.navigateForResult(
    destination: NavigationDestination,
    resultLauncher: ActivityResultLauncher<Intent>,
    options: ActivityOptionsCompat? = null,
    intentBuilder: ((Intent) -> Unit)? = null
) {
    // Unlike navigate, options here is ActivityOptionsCompat rather than a Bundle, and the
    // caller's launcher is handed through.
    navigationController.navigateForResult(
        activity = this,
        destination,
        resultLauncher,
        options,
        intentBuilder
    )
}
