package app.cranberry.data.dto

import kotlinx.serialization.Serializable

// ───────────────────────────────────────────────────────────────────────────
// PUBLIC DTO
// ───────────────────────────────────────────────────────────────────────────
@Serializable
data class PlayerDto(
    // required fields (must exist in JSON)
    val id: String,
    val username: String,
    val email: String?,
    val name: String,

    // optional/nullable fields (may be omitted)
    val location: String? = null,
    val badges: List<String>? = null,
    val avatar: AvatarDto? = null,
    val bio: String? = null,
    val birthdate: String? = null,
    val phoneNumber: String? = null,
    val privacyPrefs: PrivacyPrefs? = PrivacyPrefs(),
    val subscriptionTiers: List<SubscriptionTier>? = emptyList()
)
