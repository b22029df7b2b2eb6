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
import app.cranberry.main.common.ui.SettingsToggleRow
import app.cranberry.main.settings.SettingsTapAction
import app.cranberry.main.settings.general.GeneralAction

import d3.h_2

import f9.SettingsTapHandler

import l0.r_2

import l9.GeneralSettingsState

import u0.f_2
import u0.s1_2

import app.design.theme.Dimens
import app.design.theme.Shapes

/**
 * Draws the sound, haptics and notifications rows inside one card-shaped column, with a divider
 * between rows; taps go out through onAction and tapHandler.
 */
class NotificationSettingsRows(
    private val state: GeneralSettingsState,
    private val onAction: (GeneralAction) -> Unit,
    private val tapHandler: SettingsTapHandler
) : (z.b_2, b_2, Int) -> Unit {

    override fun invoke(itemScope: z.b_2, composer: b_2, i: Int) {
        notificationSettingsRows(itemScope, composer, i)
    }

    /**
     * Content body for one list item; the parameter i carries the change flags the caller passes
     * with the composer.
     */
    fun notificationSettingsRows(itemScope: z.b_2, composer: b_2, i: Int) {
        // When the flag test and composer.s() both pass, nothing is emitted and the previous
        // output is kept.
        if ((i and 0x51) == 16 && composer.s()) {
            composer.A()
        } else {
            // Trace start and end are paired: the start here only runs when d_2.J() is true, and
            // the matching d_2.R() below checks the same flag.
            if (d_2.J()) {
                d_2.S(931378136, i, -1, "app.cranberry.main.settings.general.ui.GeneralChildContentScreen.<anonymous>.<anonymous>.<anonymous> (GeneralChildContentScreen.kt:100)")
            }
            val modifier = c_2.Companion_2
            // The card shape is applied twice, once before the fill and once as the fill's shape,
            // so the content and the background share the same rounded outline.
            val background = BackgroundKt.c(k1.d_2.a(modifier, Shapes.getRoundedShapes().getCardShape()), getButtonSecondaryBackground(r_2.a.a(composer, r_2.b), composer, 0), Shapes.getRoundedShapes().getCardShape())
            val measurePolicy = androidx.compose.foundation.layout.d_2.a(Arrangement.a.h(), g1.c_2.Companion.k(), composer, 48)
            // Inlined column layout: create or reuse the node, then set policy, locals and modifier
            val keyHash = f_2.a(composer, 0)
            val localMap = composer.F()
            val materialized = ComposedModifierKt.e(composer, background)
            val companion = ComposeUiNode.Companion_2
            val factory = companion.a()
            // Calls f_2.c() when the applier is not a u0.d_2; node creation below assumes that
            // applier type.
            if (composer.u() !is u0.d_2) {
                f_2.c()
            }
            composer.r()
            // A new node is built from factory only while inserting; otherwise the existing node
            // is reused.
            if (composer.m()) {
                composer.x(factory)
            } else {
                composer.I()
            }
            val updater = s1_2.a(composer)
            s1_2.b(updater, measurePolicy, companion.e())
            s1_2.b(updater, localMap, companion.g())
            val setKeyHash = companion.b()
            // The key hash is written again only for a new node or when it differs from the stored
            // one, so unchanged nodes skip that write.
            if (updater.m() || updater.f() != keyHash) {
                updater.K(keyHash)
                updater.z(keyHash, setKeyHash)
            }
            s1_2.b(updater, materialized, companion.f())
            // The toggle shows state.isSoundEnabled(); flipping it passes the new value to
            // SoundRowTap.
            SettingsToggleRow(null, R.drawable.ic_sound, 0L, g2.f_2.a(R.string.app_settings_sound_title, composer, 0), null, false, state.isSoundEnabled(), SoundRowTap(onAction, state, tapHandler), composer, 0, 53)
            // One-pixel-high, full-width divider, inset by Space16 on both sides.
            n_2.a(BackgroundKt.d(PaddingKt.k(SizeKt.h(SizeKt.i(modifier, h_2.n(1.0f)), 0.0f, 1, null), Dimens.getSpace16(), 0.0f, 2, null), r_2.a.a(composer, r_2.b).i(), null, 2, null), composer, 0)
            SettingsToggleRow(null, R.drawable.ic_haptics, 0L, g2.f_2.a(R.string.app_settings_haptics_title, composer, 0), null, false, state.isHapticsEnabled(), HapticsRowTap(onAction, state, tapHandler), composer, 0, 53)
            n_2.a(BackgroundKt.d(PaddingKt.k(SizeKt.h(SizeKt.i(modifier, h_2.n(1.0f)), 0.0f, 1, null), Dimens.getSpace16(), 0.0f, 2, null), r_2.a.a(composer, r_2.b).i(), null, 2, null), composer, 0)
            SettingsRow(null, R.drawable.ic_notifications_outlined, 0L, null, g2.f_2.a(R.string.app_settings_notifications_title, composer, 0), null, null, null, 0L, 0.0f, NotificationsRowTap(onAction, tapHandler), composer, 0, 0, 1005)
            // Closes the node opened by composer.r(); every early exit must still reach this call.
            composer.Q()
            if (d_2.J()) {
                d_2.R()
            }
        }
    }
}

/**
 * Forwards a sound toggle to the screen, then reports the tap.
 */
class SoundRowTap(
    private val onAction: (GeneralAction) -> Unit,
    private val state: GeneralSettingsState,
    private val tapHandler: SettingsTapHandler
) : (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        tap(booleanValue)
    }

    /**
     * The action is sent before the tap is reported, so the toggle reaches onAction first.
     */
    fun tap(booleanValue: Boolean) {
        onAction(GeneralAction.OnSoundToggle(booleanValue))
        tapHandler.onTap(SettingsTapAction.sound)
    }
}

/**
 * Forwards a haptics toggle to the screen, then reports the tap.
 */
class HapticsRowTap(
    private val onAction: (GeneralAction) -> Unit,
    private val state: GeneralSettingsState,
    private val tapHandler: SettingsTapHandler
) : (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        tap(booleanValue)
    }

    fun tap(booleanValue: Boolean) {
        onAction(GeneralAction.OnHapticsToggle(booleanValue))
        tapHandler.onTap(SettingsTapAction.haptics)
    }
}

/**
 * Opens the notifications screen and reports the tap; takes no value because that row has no
 * toggle.
 */
class NotificationsRowTap(
    private val onAction: (GeneralAction) -> Unit,
    private val tapHandler: SettingsTapHandler
) : () -> Unit {

    override fun invoke() {
        tap()
    }

    fun tap() {
        onAction(GeneralAction.OpenNotificationsAction)
        tapHandler.onTap(SettingsTapAction.notifications)
    }
}
