package app.cranberry.main.settings.general.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.d_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.c_2
import androidx.compose.ui.node.ComposeUiNode

import app.cranberry.design.R
import app.cranberry.design.getButtonSecondaryBackground
import app.cranberry.main.common.ui.SettingsRow
import app.cranberry.main.settings.general.GeneralAction

import f9.SettingsTapHandler

import l0.r_2

import u0.f_2
import u0.s1_2

import app.design.theme.Shapes

/**
 * One card-shaped row that opens the account screen.
 */
class AccountRow(
    private val onAction: (GeneralAction) -> Unit,
    private val tapHandler: SettingsTapHandler
) : (z.b_2, b_2, Int) -> Unit {

    override fun invoke(itemScope: z.b_2, composer: b_2, i: Int) {
        accountRow(itemScope, composer, i)
    }

    /**
     * Unlike the other groups, this item lays its content out as a row rather than a column.
     */
    fun accountRow(itemScope: z.b_2, composer: b_2, i: Int) {
        // When the flag test and composer.s() both pass, the previous output is kept and nothing
        // is redrawn.
        if ((i and 0x51) == 16 && composer.s()) {
            composer.A()
        } else {
            if (d_2.J()) {
                d_2.S(-487945895, i, -1, "app.cranberry.main.settings.general.ui.GeneralChildContentScreen.<anonymous>.<anonymous>.<anonymous> (GeneralChildContentScreen.kt:163)")
            }
            val background = BackgroundKt.c(k1.d_2.a(c_2.Companion_2, Shapes.getRoundedShapes().getCardShape()), getButtonSecondaryBackground(r_2.a.a(composer, r_2.b), composer, 0), Shapes.getRoundedShapes().getCardShape())
            // Row layout with the horizontal arrangement and vertical alignment given here; flag 0
            // is passed where the column items pass 48.
            val measurePolicy = m_2.b(Arrangement.a.g(), g1.c_2.Companion.l(), composer, 0)
            // Inlined row layout: create or reuse the node, then set policy, locals and modifier
            val keyHash = f_2.a(composer, 0)
            val localMap = composer.F()
            val materialized = ComposedModifierKt.e(composer, background)
            val companion = ComposeUiNode.Companion_2
            val factory = companion.a()
            // Node creation below depends on the applier being a u0.d_2; otherwise f_2.c() is
            // called first.
            if (composer.u() !is u0.d_2) {
                f_2.c()
            }
            composer.r()
            // Inserting creates a fresh node from factory; recomposition reuses the current one.
            if (composer.m()) {
                composer.x(factory)
            } else {
                composer.I()
            }
            val updater = s1_2.a(composer)
            s1_2.b(updater, measurePolicy, companion.e())
            s1_2.b(updater, localMap, companion.g())
            val setKeyHash = companion.b()
            // Stores the key hash only when the node is new or the hash has changed.
            if (updater.m() || updater.f() != keyHash) {
                updater.K(keyHash)
                updater.z(keyHash, setKeyHash)
            }
            s1_2.b(updater, materialized, companion.f())
            SettingsRow(null, R.drawable.ic_account, 0L, null, g2.f_2.a(R.string.app_settings_account_title, composer, 0), null, null, null, 0L, 0.0f, AccountRowTap(onAction, tapHandler), composer, 0, 0, 1005)
            // Must pair with composer.r() above to close the row node.
            composer.Q()
            if (d_2.J()) {
                d_2.R()
            }
        }
    }
}
