/*
 * Draws the dev panel lock: a title, one dot per key pressed, a keypad laid out 3-3-3-1, and a
 * close button. Each press both raises a local counter and dispatches PassCodeInput with the
 * digit. The counter only drives the dots; checking the code is left to whatever handles dispatch.
 * The counter survives recreation through rememberSaveable.
 */
package app.cranberry.dev_panel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R
import app.cranberry.design.ui.button.FilledTonalButton
import app.cranberry.design.ui.button.PrimarySmallButton
import app.cranberry.dev_panel.DevPanelAction
import app.design.theme.Dimens

/**
 * Keypad rows with 0 alone on the last row. Each string is both the key's label and the digit that
 * is sent.
 */
private val keypadRows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("0"))

/**
 * The lock: a keypad that sends each digit as it is typed; the view model opens the panel once
 * the digits make the pass code. A dot stands for each digit typed.
 */
@Composable
fun DevPanelLockScreen(dispatch: (DevPanelAction) -> Unit) {
    // Only the number of presses is kept, never the digits. Nothing on this screen lowers it.
    var typed by rememberSaveable { mutableIntStateOf(0) }
    Column(
        modifier = Modifier.fillMaxSize().padding(Dimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(R.string.dev_panel_lock_title),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h5,
        )
        Spacer(Modifier.height(Dimens.space16))
        // Three presses show three dots. Before any press, the text is a single space instead of
        // an empty string.
        Text(
            text = "•".repeat(typed).ifEmpty { " " },
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h5,
        )
        Spacer(Modifier.height(Dimens.space16))
        keypadRows.forEach { row ->
            Row(horizontalArrangement = Arrangement.Center) {
                row.forEach { digit ->
                    PrimarySmallButton(modifier = Modifier.width(Dimens.space64).padding(Dimens.space4), text = digit) {
                        // The counter goes up before dispatch, so each press adds a dot whatever
                        // the view model does with the digit.
                        typed++
                        dispatch(DevPanelAction.PassCodeInput(digit))
                    }
                }
            }
        }
        Spacer(Modifier.height(Dimens.space24))
        // Close works while locked too, and sends the same action as the close button on the
        // unlocked panel.
        FilledTonalButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.dev_panel_close)) {
            dispatch(DevPanelAction.Close)
        }
    }
}
