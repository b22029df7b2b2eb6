/*
 * Serializable enum with three constants, encoded by their names by default.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
enum class AllowChallengesFrom { NONE, EVERYONE, PAST_OPPONENTS }
