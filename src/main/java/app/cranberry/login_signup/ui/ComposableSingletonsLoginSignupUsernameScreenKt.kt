package app.cranberry.login_signup.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R.string

/**
 * Exposes the username placeholder lambda as one stable instance.
 */
public object ComposableSingletonsLoginSignupUsernameScreenKt {
    // Renders the username placeholder text; every optional text argument stays at its default.
    public val placeholder: @Composable () -> Unit = {
        Text(
            stringResource(
                string.app_onboarding_username_placeholder,
            ),
        )
    }
}
