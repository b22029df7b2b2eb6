package app.cranberry.login_signup.ui

import androidx.compose.runtime.Composable

/**
 * Holds the location screen lambda once so recomposition sees a stable instance.
 */
public object ComposableSingletonsLoginSignupLocationScreenKt {
    // The location screen's empty top bar; the body emits nothing either way.
    public val topBar: @Composable () -> Unit = {}
}
