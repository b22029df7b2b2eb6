/*
 * Serializable enum with the same three constants as AllowChallengesFrom, encoded by name.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
enum class AutoAcceptChallengesFrom { NONE, EVERYONE, PAST_OPPONENTS }
