/*
 * Request bodies for the settings service: a password change and privacy preferences, which
 * InvitePolicyRequestDto nests under a privacyPrefs key.
 */
package app.cranberry.main.settings.api.dto

import app.cranberry.data.dto.AllowChallengesFrom
import app.cranberry.data.dto.AutoAcceptChallengesFrom
import app.cranberry.data.dto.ShowActivityStatus
import kotlinx.serialization.Serializable

@Serializable
data class PasswordRequestDto(val oldPassword: String, val newPassword: String)

/** A null preference is left as it is. */
@Serializable
data class PrivacyPrefsRequestDto(
    val allowChallengesFrom: AllowChallengesFrom? = null,
    val autoAcceptChallengesFrom: AutoAcceptChallengesFrom? = null,
    val showActivityStatus: ShowActivityStatus? = null,
)

@Serializable
data class InvitePolicyRequestDto(val privacyPrefs: PrivacyPrefsRequestDto)
