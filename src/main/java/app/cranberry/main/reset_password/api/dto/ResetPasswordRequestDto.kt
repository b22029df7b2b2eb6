package app.cranberry.main.reset_password.api.dto

import kotlinx.serialization.Serializable

/** The token from the mailed reset link and the password that replaces the old one. */
@Serializable
data class ResetPasswordRequestDto(val token: String, val password: String)
