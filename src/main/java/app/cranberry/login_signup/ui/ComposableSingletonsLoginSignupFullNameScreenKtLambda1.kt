package app.cranberry.login_signup.ui

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.StringResources_androidKt
import app.cranberry.design.R.string
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsLoginSignupFullNameScreenKtLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Skips only when the changed flags say nothing is different and the composer permits
        // skipping.
        if ((i and 0x0000000b) != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                // This key matches the one used by composableLambdaInstance for the full name
                // singleton.
                traceEventStart(-1089509863, i, -1, "app.cranberry.login_signup.ui.ComposableSingletons\$LoginSignupFullNameScreenKt.lambda-1.<anonymous> (LoginSignupFullNameScreen.kt:126)")
            }

            // Draws the name placeholder; the trailing 131070 marks every optional parameter as
            // defaulted.
            TextKt.b(
                StringResources_androidKt.stringResource(
                    string.app_onboarding_name_placeholder,
                    composer,
                    0,
                ),
                null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Closes the group without recomposing so later slots keep their positions.
            composer.skipToGroupEnd()
        }
    }
}
