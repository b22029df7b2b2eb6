package entity

import androidx.compose.runtime.MutableState
import app.cranberry.main.common.ToggleState

/** The privacy screen's two toggles, held live so changes show without a new state. */
data class PrivacyViewEntity(
    val analytics: MutableState<ToggleState>,
    val activityStatus: MutableState<ToggleState>,
)
