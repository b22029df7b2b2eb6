package app.cranberry.forgot_password.api.dto

import kotlinx.serialization.Serializable

/** Asks the server to mail a password reset link to this address. */
@Serializable
data class ForgotPasswordRequestDto(val email: String)
