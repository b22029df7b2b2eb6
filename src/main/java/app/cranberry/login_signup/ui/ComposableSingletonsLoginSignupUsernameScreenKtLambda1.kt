package app.cranberry.login_signup.ui

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.StringResources_androidKt
import app.cranberry.design.R.string
import kotlin.jvm.internal.Lambda

/**
 * Renders the username placeholder text, or skips when nothing changed.
 */
internal object ComposableSingletonsLoginSignupUsernameScreenKtLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0x0000000b) != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(507712491, i, -1, "app.cranberry.login_signup.ui.ComposableSingletons\$LoginSignupUsernameScreenKt.lambda-1.<anonymous> (LoginSignupUsernameScreen.kt:165)")
            }

            // The 131070 mask leaves every optional text argument at its default.
            TextKt.b(
                StringResources_androidKt.stringResource(
                    string.app_onboarding_username_placeholder,
                    composer,
                    0,
                ),
                null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping still has to close the group so later slots line up.
            composer.skipToGroupEnd()
        }
    }
}
