package app.cranberry.design.ui.textfield

import androidx.compose.material.TextKt
import androidx.compose.runtime.b_2
import androidx.compose.runtime.d_2
import app.cranberry.design.R
import g2.f_2

object ComposableSingletons {
    // Placeholder text shown by EmailTextField while the field is empty
    val placeholder: Function2<b_2, Int, Unit> = c1.b_2.c(
        -714022229,
        false,
        fun(composer: b_2, changed: Int) {
            // Skips when the only parameter is unchanged and the composer allows skipping.
            if ((changed and 0xb) == 2 && composer.s()) {
                composer.A()
            } else {
                if (d_2.J()) {
                    d_2.S(-714022229, changed, -1, "app.cranberry.design.ui.textfield.ComposableSingletons\$EmailTextFieldKt.lambda-1.<anonymous> (EmailTextField.kt:59)")
                }
                // The string resource is resolved each composition, so it follows locale changes.
                TextKt.b(f_2.a(R.string.app_common_placeholder_email, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (d_2.J()) {
                    d_2.R()
                }
            }
        }
    ) as Function2<b_2, Int, Unit>
}
