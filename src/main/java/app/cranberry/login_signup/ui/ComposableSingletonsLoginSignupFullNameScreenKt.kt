package app.cranberry.login_signup.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R.string

/**
 * Exposes the full name placeholder lambda as a single shared instance.
 */
public object ComposableSingletonsLoginSignupFullNameScreenKt {
    // Draws the name placeholder, every optional parameter left at its default.
    public val placeholder: @Composable () -> Unit = {
        Text(
            stringResource(
                string.app_onboarding_name_placeholder,
            ),
        )
    }
}
