package app.cranberry.main.settings.general.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.n_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.cranberry.design.R
import g2.f_2
import k2.a0_2
import l0.r_2
import app.design.theme.Dimens
import z.b_2

object ComposableSingletons {
    // Shared composable lambdas of GeneralChildContentScreen, created once and reused.
    object GeneralChildContentScreenKt {
        /**
         * Kept as a field so every composition shares one lambda instance, letting Compose compare
         * it by identity and skip unchanged calls.
         */
        @JvmField
        var `lambda-1`: Function2<Composer, Int, Unit> =
            c1.b_2.c(-420655597, false) { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tracing calls are guarded so the trace key and source label cost nothing
                    // when no trace is running; traceEventStart and traceEventEnd stay paired
                    // within each branch.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -420655597,
                            changed,
                            -1,
                            "app.cranberry.main.settings.general.ui.ComposableSingletons\$GeneralChildContentScreenKt.lambda-1.<anonymous> (GeneralChildContentScreen.kt:54)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            } as Function2<Composer, Int, Unit>

        @JvmField
        var `lambda-2`: Function2<Composer, Int, Unit> =
            c1.b_2.c(378918932, false) { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            378918932,
                            changed,
                            -1,
                            "app.cranberry.main.settings.general.ui.ComposableSingletons\$GeneralChildContentScreenKt.lambda-2.<anonymous> (GeneralChildContentScreen.kt:57)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            } as Function2<Composer, Int, Unit>

        @JvmField
        var `lambda-3`: Function3<b_2, Composer, Int, Unit> =
            c1.b_2.c(-920656736, false) { _: b_2, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -920656736,
                            changed,
                            -1,
                            "app.cranberry.main.settings.general.ui.ComposableSingletons\$GeneralChildContentScreenKt.lambda-3.<anonymous> (GeneralChildContentScreen.kt:71)"
                        )
                    }
                    // A spacer of Dimens.getSpace8() is emitted before the title so the text keeps
                    // a fixed gap from the preceding content.
                    n_2.a(
                        SizeKt.i(
                            Modifier,
                            Dimens.getSpace8()
                        ), composer, 0
                    )
                    val text = f_2.a(R.string.app_settings_title, composer, 0)
                    // The text style is read from the current theme inside composition, so a theme
                    // change recomposes this lambda rather than fixing the style at creation.
                    val style: a0_2 = r_2.a
                        .c(composer, r_2.b)
                        .f()
                    // The 48 passes the Modifier argument as static, and 65528 marks every
                    // trailing parameter left as 0, null or false as defaulted, so Text applies
                    // its own defaults for them.
                    TextKt.Text(
                        text,
                        Modifier,
                        r_2.a
                            .a(composer, r_2.b)
                            .j(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        48,
                        0,
                        65528
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            } as Function3<b_2, Composer, Int, Unit>

        @JvmField
        var `lambda-4`: Function3<b_2, Composer, Int, Unit> =
            c1.b_2.c(-413955489, false) { _: b_2, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -413955489,
                            changed,
                            -1,
                            "app.cranberry.main.settings.general.ui.ComposableSingletons\$GeneralChildContentScreenKt.lambda-4.<anonymous> (GeneralChildContentScreen.kt:395)"
                        )
                    }
                    // This lambda only emits a Dimens.getSpace4() spacer, giving a smaller gap
                    // than the title block.
                    n_2.a(
                        SizeKt.i(
                            Modifier,
                            Dimens.getSpace4()
                        ), composer, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            } as Function3<b_2, Composer, Int, Unit>
    }
}
