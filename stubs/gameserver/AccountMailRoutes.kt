/*
 * Stand-in game server (see GameServer.kt): the mail it sends about an account, printed instead
 * of mailed. A forgotten password gets a reset link whose token sets a new password once; a new
 * player gets a link with the code that verifies the email address.
 */
package gameserver

import app.cranberry.forgot_password.api.dto.ForgotPasswordRequestDto
import app.cranberry.main.email_verify.api.dto.EmailVerifyRequestDto
import app.cranberry.main.reset_password.api.dto.ResetPasswordRequestDto
import java.util.UUID

/** The reset tokens and verification codes mailed so far and not yet used. */
class AccountMail {
    /** Player ids by reset token. */
    val resetTokens = mutableMapOf<String, String>()

    /** Verification codes by player id. */
    val verificationCodes = mutableMapOf<String, String>()

    /** Makes the code that verifies [account]'s email address and prints the mail that carries it. */
    fun sendVerificationCode(account: Account): String = (100000..999999).random().toString().also { code ->
        verificationCodes[account.player.id] = code
        println("Mail to ${account.player.email}: confirm your email address with quizclub://verify-email?code=$code")
    }

    /** Makes a reset token for [account] and prints the mail with the link that uses it. */
    fun sendResetLink(account: Account): String = UUID.randomUUID().toString().also { token ->
        resetTokens[token] = account.player.id
        println("Mail to ${account.player.email}: choose a new password at quizclub://reset-password?token=$token")
    }
}

fun GameServer.accountMailRoutes() {
    // Answers alike whether or not a player has the address, so it tells nobody who plays.
    route("POST", "v1/auth/password/forgot", authorised = false) {
        val email = body<ForgotPasswordRequestDto>().email
        if (email.isBlank()) refuse(400, "Enter your email address")
        state.accountByEmail(email)?.let { state.accountMail.sendResetLink(it) }
        noContent()
    }

    route("POST", "v1/auth/password/reset", authorised = false) {
        val request = body<ResetPasswordRequestDto>()
        val playerId = state.accountMail.resetTokens[request.token] ?: refuse(400, "This reset link is no longer valid")
        if (request.password.length < 6) refuse(400, "The password needs at least 6 characters")
        state.accountMail.resetTokens.remove(request.token)
        state.account(playerId).password = request.password
        noContent()
    }

    route("POST", "v1/auth/email/verify") {
        val code = body<EmailVerifyRequestDto>().code
        if (state.accountMail.verificationCodes[me.player.id] != code) refuse(400, "This verification code is not valid")
        state.accountMail.verificationCodes.remove(me.player.id)
        noContent()
    }
}
