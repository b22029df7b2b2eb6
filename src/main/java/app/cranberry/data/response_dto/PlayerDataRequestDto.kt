/*
 * Serializable player data in which each field is nullable and defaults to null, so absent keys
 * decode as null.
 */
package app.cranberry.data.response_dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing this class.
 */
@Serializable
@Keep
data class PlayerDataRequestDto(
    val email: String? = null,
    val name: String? = null,
    val username: String? = null,

    val birthYear: Int? = null,
    val gender: String? = null,
    val location: String? = null,
    val phoneNumber: String? = null
)
