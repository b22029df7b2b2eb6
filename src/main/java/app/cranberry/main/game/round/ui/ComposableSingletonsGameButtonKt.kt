package app.cranberry.main.game.round.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.u_2
import k2.a0_2
import l0.r_2
import q.b_2
import w2.g_2

internal object `ComposableSingletons$GameButtonKt` {
    /**
     * Cached text lambda for animated content; the string parameter is the text to show for the
     * current animation state.
     */
    val lambda_1: Function4<b_2, String, Composer, Int, Unit> = c1.b_2.c(-1301183795, false, { animatedContentScope: b_2, animatedText: String, composer: Composer, recomposeScope: Int ->
        if (isTraceInProgress()) {
            traceEventStart(-1301183795, recomposeScope, -1, "app.cranberry.main.game.round.ui.ComposableSingletons\$GameButtonKt.lambda-1.<anonymous> (GameButton.kt:108)")
        }

        val theme: r_2 = r_2.a
        val themeStable: Int = r_2.b
        // Theme text style with only the font weight replaced
        val textStyle: a0_2 = a0_2.c(theme.c(composer, themeStable).a(), 0L, 0L, u_2.Companion.h(), null, null, null, null, 0L, null, null, null, 0L,
            null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null)
        val color: Long = theme.a(composer, themeStable).j()
        val textAlign: Int = g_2.Companion.a()
        // The final integer masks tell the text call which optional arguments use defaults.
        TextKt.b(
            animatedText,
            PaddingKt.k(Modifier.Companion, 0.0f, 0.0f, 3, null),
            color, 0L, null, null, null, 0L, null,
            g_2.h(textAlign), 0L, 0, false, 0, 0, null, textStyle, composer,
            (recomposeScope shr 3 and 14) or 48, 0, 65016
        )
        // Trace end must mirror the start above so the trace stays balanced.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }) as Function4<b_2, String, Composer, Int, Unit>
}
