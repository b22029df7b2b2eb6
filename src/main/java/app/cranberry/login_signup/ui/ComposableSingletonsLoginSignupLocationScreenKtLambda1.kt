package app.cranberry.login_signup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsLoginSignupLocationScreenKtLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Skips only when no input changed and skipping is allowed; the body emits nothing either
        // way.
        if ((i and 0x0000000b) != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Shares its key with the composableLambdaInstance registration for the location
                // singleton.
                traceEventStart(1684161454, i, -1, "app.cranberry.login_signup.ui.ComposableSingletons\$LoginSignupLocationScreenKt.lambda-1.<anonymous> (LoginSignupLocationScreen.kt:69)")
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping still has to close the group to keep the slot table aligned.
            composer.skipToGroupEnd()
        }
    }
}
