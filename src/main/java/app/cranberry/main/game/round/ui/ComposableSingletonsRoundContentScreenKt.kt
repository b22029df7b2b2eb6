package app.cranberry.main.game.round.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import c1.b_2

object `ComposableSingletons$RoundContentScreenKt` {
    // Empty composable content
    val lambda_1: Function2<Composer, Int, Unit> = b_2.c(1151294091, false, { composer: Composer, recomposeScope: Int ->
        if ((recomposeScope and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1151294091, recomposeScope, -1, "app.cranberry.main.game.round.ui.ComposableSingletons\$RoundContentScreenKt.lambda-1.<anonymous> (RoundContentScreen.kt:88)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }) as Function2<Composer, Int, Unit>
}
