/*
 * Builds the card that groups the sound and haptics switches with the notifications entry, with
 * RowDivider between them. The switches are controlled: their checked value comes from
 * GeneralSettingsState, and a flip only sends GeneralAction.ToggleField through onAction, so a
 * switch moves only when the caller supplies a new state. Each row's handler class sends its
 * action first and then reports the tap to SettingsTapHandler.
 */
package app.cranberry.main.settings.general.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import app.cranberry.design.R
import app.cranberry.design.getButtonSecondaryBackground
import app.cranberry.main.common.ui.SettingsRow
import app.cranberry.main.common.ui.SettingsToggleRow
import app.cranberry.main.settings.SettingsTapAction
import app.cranberry.main.settings.general.GeneralAction
import app.cranberry.main.settings.general.GeneralField

import f9.SettingsTapHandler

import l9.GeneralSettingsState

import app.design.theme.Shapes

@Composable
internal fun NotificationSettingsRows(
    state: GeneralSettingsState,
    onAction: (GeneralAction) -> Unit,
    tapHandler: SettingsTapHandler
) {
    // Clip and background share the card shape, so all three rows sit inside one rounded fill.
    Column(
        modifier = Modifier
            .clip(Shapes.getRoundedShapes().getCardShape())
            .background(getButtonSecondaryBackground(MaterialTheme.colorScheme), Shapes.getRoundedShapes().getCardShape())
    ) {
        // The toggle shows the stored sound setting; flipping it passes the new value to
        // SoundRowTap.
        SettingsToggleRow(
            leadingIconRes = R.drawable.ic_sound,
            text = stringResource(R.string.app_settings_sound_title),
            checked = state.isSfx,
            onCheckedChange = SoundRowTap(onAction, state, tapHandler),
        )
        // Dividers go only between rows, so the card has none at its top or bottom edge.
        RowDivider()
        // Same pattern as the sound row, but it reads state.isHaptics and writes
        // GeneralField.HAPTICS.
        SettingsToggleRow(
            leadingIconRes = R.drawable.ic_haptics,
            text = stringResource(R.string.app_settings_haptics_title),
            checked = state.isHaptics,
            onCheckedChange = HapticsRowTap(onAction, state, tapHandler),
        )
        RowDivider()
        SettingsRow(
            leadingIconRes = R.drawable.ic_notifications_outlined,
            text = stringResource(R.string.app_settings_notifications_title),
            onClick = NotificationsRowTap(onAction, tapHandler),
        )
    }
}

/**
 * Switch handler for sound effects. The Boolean it receives is the value the switch is asking for,
 * not a flip of the stored value. Turning the switch on sends ToggleField(SOUND_EFFECTS, true) and
 * then reports SettingsTapAction.sound.
 */
class SoundRowTap(
    private val onAction: (GeneralAction) -> Unit,
    private val state: GeneralSettingsState,
    private val tapHandler: SettingsTapHandler
) : (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        tap(booleanValue)
    }

    fun tap(booleanValue: Boolean) {
        onAction(GeneralAction.ToggleField(GeneralField.SOUND_EFFECTS, booleanValue))
        tapHandler.onTap(SettingsTapAction.sound)
    }
}

class HapticsRowTap(
    private val onAction: (GeneralAction) -> Unit,
    private val state: GeneralSettingsState,
    private val tapHandler: SettingsTapHandler
) : (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        tap(booleanValue)
    }

    fun tap(booleanValue: Boolean) {
        onAction(GeneralAction.ToggleField(GeneralField.HAPTICS, booleanValue))
        tapHandler.onTap(SettingsTapAction.haptics)
    }
}

/**
 * Plain click handler for the notifications row. It sends OpenNotifications and reports
 * SettingsTapAction.notifications, and it takes no value from state.
 */
class NotificationsRowTap(
    private val onAction: (GeneralAction) -> Unit,
    private val tapHandler: SettingsTapHandler
) : () -> Unit {

    override fun invoke() {
        tap()
    }

    fun tap() {
        onAction(GeneralAction.OpenNotifications)
        tapHandler.onTap(SettingsTapAction.notifications)
    }
}
