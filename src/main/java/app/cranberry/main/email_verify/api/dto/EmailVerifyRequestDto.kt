package app.cranberry.main.email_verify.api.dto

import kotlinx.serialization.Serializable

/** The code mailed to the signed-in player's address. */
@Serializable
data class EmailVerifyRequestDto(val code: String)
