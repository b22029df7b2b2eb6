package app.cranberry.login_signup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsLoginSignupAgeScreenKtLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Skips only when no parameter changed and the composer allows skipping; the body emits
        // nothing, so both branches leave the same UI.
        if ((i and 0x0000000b) != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The key matches the one passed to composableLambdaInstance, tying trace events
                // to this lambda.
                traceEventStart(881495834, i, -1, "app.cranberry.login_signup.ui.ComposableSingletons\$LoginSignupAgeScreenKt.lambda-1.<anonymous> (LoginSignupAgeScreen.kt:53)")
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping must still close the group so the slot table stays aligned.
            composer.skipToGroupEnd()
        }
    }
}
