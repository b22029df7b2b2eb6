package app.cranberry.login_signup.ui

import androidx.compose.runtime.Composable

/**
 * Holds one shared composable lambda instance, so callers pass the same object every composition.
 */
public object ComposableSingletonsLoginSignupAgeScreenKt {
    // The age screen's empty top bar; the body emits nothing.
    public val topBar: @Composable () -> Unit = {}
}
