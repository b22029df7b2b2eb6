/*
 * Serializable email-and-password request body, kept intact during code shrinking by @Keep.
 */
package app.cranberry.data.request_dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AuthRequestDto(
	val email: String,
	val password: String
)
