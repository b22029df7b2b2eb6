/*
 * Renders the edit form for the single SettingsField named by the view entity's type, followed by
 * a Cancel button and, where the field has one, an Ok button. Each branch of the when both draws
 * its inputs and yields canSave. True or false decides whether Ok is enabled, and null (blocked
 * players) hides Ok altogether. Input changes only dispatch SettingsEditEvents, and the view
 * entity's states feed the values back. Ok dispatches Retry and Cancel dispatches Refresh.
 */
package app.cranberry.main.settings.edit.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.cranberry.data.dto.AutoAcceptChallengesFrom
import app.cranberry.design.R
import app.cranberry.design.getTextHigh
import app.cranberry.design.ui.textfield.PasswordTextField
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.settings.SettingsField
import app.cranberry.main.settings.edit.SettingsEditEvent
import app.cranberry.main.settings.edit.ui.SettingsEditComposables.SettingsEditChildContentScreenKt
import app.design.theme.Dimens
import k9.SettingsEditChildViewEntity

/**
 * The edit screen of one account or privacy field, with Cancel, and Ok to save where the field is
 * saved (blocked players are unblocked one by one instead).
 */
@Composable
internal fun SettingsEditChildContentScreen(
    viewEntity: SettingsEditChildViewEntity,
    dispatch: (SettingsEditEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.space8),
    ) {
        Text(text = viewEntity.title, color = MaterialTheme.colorScheme.getTextHigh(), style = MaterialTheme.typography.titleLarge)
        // Shared by the Ok button and the email field's Done key, so both send the same event.
        val save = { dispatch(SettingsEditEvent.Retry) }
        val canSave = when (viewEntity.type) {
            // The three password states are unwrapped with !!, so the view entity must supply all
            // of them for PASSWORD or composition throws.
            SettingsField.PASSWORD -> {
                PasswordTextField(
                    textFieldViewState = viewEntity.currentPasswordFieldViewState!!.value,
                    labelRes = R.string.app_settings_account_password_current,
                    enabled = true,
                    action = { dispatch(SettingsEditEvent.CurrentPasswordChanged(it)) },
                )
                PasswordTextField(
                    textFieldViewState = viewEntity.newPasswordFieldViewState!!.value,
                    labelRes = R.string.app_settings_account_password_new,
                    enabled = true,
                    action = { dispatch(SettingsEditEvent.NewPasswordChanged(it)) },
                )
                PasswordTextField(
                    textFieldViewState = viewEntity.confirmNewPasswordFieldViewState!!.value,
                    labelRes = R.string.app_settings_account_password_confirm,
                    imeAction = ImeAction.Done,
                    enabled = true,
                    action = { dispatch(SettingsEditEvent.ConfirmNewPasswordChanged(it)) },
                )
                // Ok is enabled only when all three fields are in the Text state. For example,
                // Text, Error, Text gives false.
                listOf(
                    viewEntity.currentPasswordFieldViewState, viewEntity.newPasswordFieldViewState,
                    viewEntity.confirmNewPasswordFieldViewState,
                ).all { it?.value is TextFieldViewState.Text }
            }

            SettingsField.EMAIL -> {
                SettingsEditChildEmailChangeScreen(
                    contentLoadingState = viewEntity.contentLoadingState,
                    emailState = viewEntity.emailFieldViewState,
                    onEmailChanged = { dispatch(SettingsEditEvent.EmailChanged(it)) },
                    onDone = { if (viewEntity.emailFieldViewState?.value is TextFieldViewState.Text) save() },
                )
                viewEntity.emailFieldViewState?.value is TextFieldViewState.Text
            }

            SettingsField.PHONE_NUMBER -> {
                // While loading, a shimmer stands in for the field. The phone state is unwrapped
                // with !! only once loading ends, so it may be null until then.
                if (viewEntity.contentLoadingState.value) {
                    SettingsEditComposables.SettingsEditChildPhoneNumberChangeScreenKt.shimmerContent()
                } else {
                    PhoneNumberField(viewEntity.phoneNumberFieldViewState!!.value, dispatch)
                }
                viewEntity.phoneNumberFieldViewState?.value is TextFieldViewState.Text
            }

            SettingsField.LOCATION -> {
                // The radio mark follows the picked location's id and falls back to initialValue
                // before anything is picked. Ok stays disabled until a location is actually
                // picked, even if initialValue matches one.
                val selected = viewEntity.locationViewState?.value?.id ?: viewEntity.initialValue
                // A null group list draws no groups at all.
                viewEntity.locationGroupsViewState?.value.orEmpty().forEach { group ->
                    Text(text = group.name, style = MaterialTheme.typography.titleSmall)
                    group.locations.forEach { location ->
                        Choice(location.name, location.id == selected) { dispatch(SettingsEditEvent.LocationSelected(location)) }
                    }
                }
                viewEntity.locationViewState?.value != null
            }

            SettingsField.INVITE_POLICY -> {
                val policy = viewEntity.autoAcceptChallengesFromViewState?.value
                // The options are hidden while loading, but canSave still follows the current
                // policy, so a stored policy counts as savable before the options appear.
                if (!viewEntity.contentLoadingState.value) {
                    AutoAcceptChallengesFrom.entries.forEach { option ->
                        Choice(stringResource(option.label()), option == policy) {
                            dispatch(SettingsEditEvent.AutoAcceptChallengesFromSelected(option))
                        }
                    }
                }
                policy != null
            }

            SettingsField.BLOCKED_PLAYERS -> {
                val blocks = viewEntity.blockedPlayersState?.value
                // The empty message shows only for a loaded, empty list; a null list shows
                // nothing.
                if (blocks != null && blocks.isEmpty()) Text(stringResource(R.string.app_settings_privacy_blocked_empty))
                blocks.orEmpty().forEach { block ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(block.blockedPlayer.name)
                            Text("@" + block.blockedPlayer.username, style = MaterialTheme.typography.bodySmall)
                        }
                        // Every Unblock button is disabled while blockedPlayerIsLoadingState holds
                        // any value, so no second unblock can be started from here while one is
                        // marked loading.
                        TextButton(
                            enabled = viewEntity.blockedPlayerIsLoadingState?.value == null,
                            onClick = { dispatch(SettingsEditEvent.UnblockPlayer(block.blockedPlayer.id)) },
                        ) { Text(stringResource(R.string.app_settings_privacy_blocked_unblock)) }
                    }
                }
                // Null makes the Ok button below disappear for this field.
                null
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { dispatch(SettingsEditEvent.Refresh) }, content = SettingsEditChildContentScreenKt.cancelButtonContent)
            if (canSave != null) {
                TextButton(
                    enabled = canSave && !viewEntity.isLoading,
                    onClick = save,
                    content = SettingsEditChildContentScreenKt.okButtonContent,
                )
            }
        }
    }
}

@Composable
private fun PhoneNumberField(state: TextFieldViewState, dispatch: (SettingsEditEvent) -> Unit) {
    // Text and Error both carry the typed text, so the field keeps showing it while an error is
    // displayed; any other state shows an empty field.
    val text = when (state) {
        is TextFieldViewState.Text -> state.text
        is TextFieldViewState.Error -> state.text
        else -> ""
    }
    TextField(
        value = text,
        onValueChange = { dispatch(SettingsEditEvent.PhoneNumberChanged(it)) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.app_settings_account_phone_title)) },
        trailingIcon = {
            if (text.isEmpty()) SettingsEditChildContentScreenKt.placeholderContent()
            else IconButton(onClick = { dispatch(SettingsEditEvent.PhoneNumberChanged("")) }, content = SettingsEditChildContentScreenKt.clearIconContent)
        },
        isError = state is TextFieldViewState.Error,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
    )
    // The error message is drawn below the field as plain text, in addition to the isError
    // colouring.
    if (state is TextFieldViewState.Error) Text(state.errorMessage, color = MaterialTheme.colorScheme.error)
}

@Composable
private fun Choice(text: String, selected: Boolean, onClick: () -> Unit) {
    // The row and the radio share one onClick, so tapping either the label or the button selects
    // the option.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text)
    }
}

/**
 * The when is exhaustive over AutoAcceptChallengesFrom, and the screen iterates its entries. A new
 * value therefore appears as a choice once it gets a label here.
 */
private fun AutoAcceptChallengesFrom.label() = when (this) {
    AutoAcceptChallengesFrom.NONE -> R.string.app_settings_privacy_invites_none
    AutoAcceptChallengesFrom.PAST_OPPONENTS -> R.string.app_settings_privacy_invites_past_opponents
    AutoAcceptChallengesFrom.EVERYONE -> R.string.app_settings_privacy_invites_everyone
}
