package k9

import app.cranberry.data.dto.AutoAcceptChallengesFrom
import app.cranberry.data.dto.LocationDto
import app.cranberry.data.dto.LocationGroupDto
import app.cranberry.data.response_dto.BlockDto
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.settings.SettingsField
import androidx.compose.runtime.MutableState as StateHolder

/**
 * Fields typed as nullable StateHolder default to null, so an instance sets only the holders its
 * SettingsField type uses.
 */
data class SettingsEditChildViewEntity(
    val type: SettingsField,
    val title: String,
    val initialValue: String?,
    val contentLoadingState: StateHolder<Boolean>,
    val currentPasswordFieldViewState: StateHolder<TextFieldViewState>? = null,
    val newPasswordFieldViewState: StateHolder<TextFieldViewState>? = null,
    val confirmNewPasswordFieldViewState: StateHolder<TextFieldViewState>? = null,
    val emailFieldViewState: StateHolder<TextFieldViewState>? = null,
    val locationGroupsViewState: StateHolder<List<LocationGroupDto>?>? = null,
    val locationViewState: StateHolder<LocationDto?>? = null,
    val phoneNumberFieldViewState: StateHolder<TextFieldViewState>? = null,
    val autoAcceptChallengesFromViewState: StateHolder<AutoAcceptChallengesFrom?>? = null,
    val blockedPlayersState: StateHolder<List<BlockDto>?>? = null,
    val blockedPlayerIsLoadingState: StateHolder<String?>? = null,
    val isLoading: Boolean = false
)
