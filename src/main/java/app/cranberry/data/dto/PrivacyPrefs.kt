package app.cranberry.data.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so PrivacyPrefs() and payloads omitting any key both work.
 */
@Serializable
data class PrivacyPrefs(
    val showLocation: Boolean? = null,
    val showActivityStatus: ShowActivityStatus? = null,
    val autoAcceptChallengesFrom: AutoAcceptChallengesFrom? = null,
)
