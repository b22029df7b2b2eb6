package app.cranberry.main.settings.general.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.d_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.c_2
import androidx.compose.ui.node.ComposeUiNode

import app.cranberry.design.R
import app.cranberry.design.getButtonSecondaryBackground
import app.cranberry.main.common.ui.SettingsRow
import app.cranberry.main.settings.general.GeneralAction

import d3.h_2

import f9.SettingsTapHandler

import l0.r_2

import u0.f_2
import u0.s1_2

import app.design.theme.Dimens
import app.design.theme.Shapes

/**
 * Three social link rows in one card-shaped column, separated by inset dividers.
 */
class SocialLinkRows(
    private val onAction: (GeneralAction) -> Unit,
    private val tapHandler: SettingsTapHandler
) : (z.b_2, b_2, Int) -> Unit {

    override fun invoke(itemScope: z.b_2, composer: b_2, i: Int) {
        socialLinkRows(itemScope, composer, i)
    }

    /**
     * The text of each row is a fixed brand name and is not looked up from resources.
     */
    fun socialLinkRows(itemScope: z.b_2, composer: b_2, i: Int) {
        // When the flag test and composer.s() both pass, all three rows are skipped together.
        if ((i and 0x51) == 16 && composer.s()) {
            composer.A()
        } else {
            if (d_2.J()) {
                d_2.S(-1907269926, i, -1, "app.cranberry.main.settings.general.ui.GeneralChildContentScreen.<anonymous>.<anonymous>.<anonymous> (GeneralChildContentScreen.kt:182)")
            }
            val modifier = c_2.Companion_2
            val background = BackgroundKt.c(k1.d_2.a(modifier, Shapes.getRoundedShapes().getCardShape()), getButtonSecondaryBackground(r_2.a.a(composer, r_2.b), composer, 0), Shapes.getRoundedShapes().getCardShape())
            val measurePolicy = androidx.compose.foundation.layout.d_2.a(Arrangement.a.h(), g1.c_2.Companion.k(), composer, 48)
            // Inlined column layout: create or reuse the node, then set policy, locals and modifier
            val keyHash = f_2.a(composer, 0)
            val localMap = composer.F()
            val materialized = ComposedModifierKt.e(composer, background)
            val companion = ComposeUiNode.Companion_2
            val factory = companion.a()
            // Node creation depends on a u0.d_2 applier; otherwise f_2.c() is called.
            if (composer.u() !is u0.d_2) {
                f_2.c()
            }
            composer.r()
            if (composer.m()) {
                composer.x(factory)
            } else {
                composer.I()
            }
            val updater = s1_2.a(composer)
            s1_2.b(updater, measurePolicy, companion.e())
            s1_2.b(updater, localMap, companion.g())
            val setKeyHash = companion.b()
            // Updates the stored key hash only for a new node or a changed hash.
            if (updater.m() || updater.f() != keyHash) {
                updater.K(keyHash)
                updater.z(keyHash, setKeyHash)
            }
            s1_2.b(updater, materialized, companion.f())
            // The link rows pass 24576 as their flag value, while the account and notifications
            // rows pass 0.
            SettingsRow(null, R.drawable.ic_social, 0L, null, "X", null, null, null, 0L, 0.0f, XLinkTap(onAction, tapHandler), composer, 24576, 0, 1005)
            // Same one-pixel, Space16-inset divider used between every pair of rows.
            n_2.a(BackgroundKt.d(PaddingKt.k(SizeKt.h(SizeKt.i(modifier, h_2.n(1.0f)), 0.0f, 1, null), Dimens.getSpace16(), 0.0f, 2, null), r_2.a.a(composer, r_2.b).i(), null, 2, null), composer, 0)
            SettingsRow(null, R.drawable.ic_social, 0L, null, "Instagram", null, null, null, 0L, 0.0f, InstagramLinkTap(onAction, tapHandler), composer, 24576, 0, 1005)
            n_2.a(BackgroundKt.d(PaddingKt.k(SizeKt.h(SizeKt.i(modifier, h_2.n(1.0f)), 0.0f, 1, null), Dimens.getSpace16(), 0.0f, 2, null), r_2.a.a(composer, r_2.b).i(), null, 2, null), composer, 0)
            SettingsRow(null, R.drawable.ic_social, 0L, null, "TikTok", null, null, null, 0L, 0.0f, TikTokLinkTap(onAction, tapHandler), composer, 24576, 0, 1005)
            // Closes the column node; it must match composer.r().
            composer.Q()
            if (d_2.J()) {
                d_2.R()
            }
        }
    }
}
