/*
 * Serializable request body pairing a token with its type string, kept by @Keep.
 */
package app.cranberry.data.request_dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ExchangeRequestDto(
	val type: String,
	val token: String
)
