package app.cranberry.main.social.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import c1.b_2
import app.design.theme.Dimens

object ComposableSingletonsSocialContentScreen {
	@JvmField
		    val lambda1: Function2<Composer, Int, Unit> = b_2.c(
		        244799071, false,
		        { composer: Composer, i: Int ->
		            if ((i and 0xB) != 0x2 || !composer.s()) {
		                if (ComposerKt.J()) {
		                    ComposerKt.traceEventStart(
		                        244799071,
		                        i,
		                        -1,
		                        "app.cranberry.main.social.ui.ComposableSingletons\$SocialContentScreenKt.lambda-1.<anonymous> (SocialContentScreen.kt:79)",
		                    )
		                }
		                if (ComposerKt.J()) {
		                    ComposerKt.R()
		                }
		            } else {
		                composer.A()
		            }
		        },
		    )

	@JvmField
		    val lambda2: Function3<z.b_2, Composer, Int, Unit> = b_2.c(
		        -297270643, false,
		        { LazyItemScope: z.b_2, composer: Composer, i: Int ->
		            if ((i and 0x51) != 0x10 || !composer.s()) {
		                if (ComposerKt.J()) {
		                    ComposerKt.traceEventStart(
		                        -297270643,
		                        i,
		                        -1,
		                        "app.cranberry.main.social.ui.ComposableSingletons\$SocialContentScreenKt.lambda-2.<anonymous> (SocialContentScreen.kt:127)",
		                    )
		                }
		                // Adds a fixed vertical gap of the theme spacer height between list items.
		                n_2.a(
		                    SizeKt.i(Modifier.Companion, Dimens.spacerHeight()),
		                    composer,
		                    0,
		                )
		                if (ComposerKt.J()) {
		                    ComposerKt.R()
		                }
		            } else {
		                composer.A()
		            }
		        },
		    )
}
