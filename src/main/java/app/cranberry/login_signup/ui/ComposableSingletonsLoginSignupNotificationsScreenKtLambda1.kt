package app.cranberry.login_signup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsLoginSignupNotificationsScreenKtLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Skips only when no input changed and skipping is allowed; nothing is emitted either way.
        if ((i and 0x0000000b) != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Uses the same key as the notificationsLambda1 registration.
                traceEventStart(-1324855069, i, -1, "app.cranberry.login_signup.ui.ComposableSingletons\$LoginSignupNotificationsScreenKt.lambda-1.<anonymous> (LoginSignupNotificationsScreen.kt:39)")
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Closes the group so the slot table stays in step.
            composer.skipToGroupEnd()
        }
    }
}
