package k9

import app.cranberry.data.dto.AutoAcceptChallengesFrom
import app.cranberry.data.dto.LocationDto
import app.cranberry.data.dto.LocationGroupDto
import app.cranberry.data.response_dto.BlockDto
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.settings.SettingsField
import androidx.compose.runtime.MutableState

/**
 * Fields typed as nullable MutableState default to null, so an instance sets only the holders its
 * SettingsField type uses.
 */
data class SettingsEditChildViewEntity(
    val type: SettingsField,
    val title: String,
    val initialValue: String?,
    val contentLoadingState: MutableState<Boolean>,
    val currentPasswordFieldViewState: MutableState<TextFieldViewState>? = null,
    val newPasswordFieldViewState: MutableState<TextFieldViewState>? = null,
    val confirmNewPasswordFieldViewState: MutableState<TextFieldViewState>? = null,
    val emailFieldViewState: MutableState<TextFieldViewState>? = null,
    val locationGroupsViewState: MutableState<List<LocationGroupDto>?>? = null,
    val locationViewState: MutableState<LocationDto?>? = null,
    val phoneNumberFieldViewState: MutableState<TextFieldViewState>? = null,
    val autoAcceptChallengesFromViewState: MutableState<AutoAcceptChallengesFrom?>? = null,
    val blockedPlayersState: MutableState<List<BlockDto>?>? = null,
    val blockedPlayerIsLoadingState: MutableState<String?>? = null,
    val isLoading: Boolean = false
)
