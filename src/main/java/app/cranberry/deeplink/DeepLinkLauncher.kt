package app.cranberry.deeplink

import android.app.Activity
import androidx.fragment.app.Fragment
import app.cranberry.core.inject.ComponentAccessor
import navigation.navigate

/**
 * Looked up from the singleton component on each use, not held.
 */
private val deepLinkParser: DeepLinkParser
    get() = ComponentAccessor.getFromSingleton<DeepLinkParserProvider>().getDeepLinkParser()

/**
 * Opens the screen the link names; a link the parser does not know does nothing.
 */
fun Activity.handleDeepLink(uri: String) {
    // An unknown link gives null and nothing happens.
    deepLinkParser.parse(uri)?.let { navigate(it) }
}

fun Activity.launchDeepLink(uri: String) = handleDeepLink(uri = uri)

fun Fragment.launchDeepLink(url: String) {
    // Same as the Activity form, navigating from the fragment.
    deepLinkParser.parse(url)?.let { navigate(it) }
}

/**
 * The form view containers call with the fragment they serve.
 */
fun handleDeepLink(fragment: Fragment, uri: String) = fragment.launchDeepLink(uri)
