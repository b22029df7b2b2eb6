/*
 * Stand-in game server (see GameServer.kt): log-in, registration and onboarding. A new player has
 * only an email and a password; the onboarding steps then fill in the profile, and every answer
 * lists the steps the profile still lacks. Registration mails (prints) the email verification link.
 */
package gameserver

import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.request_dto.AuthRequestDto
import app.cranberry.data.response_dto.AuthResponseDto
import app.cranberry.data.response_dto.LocationsResponseDto
import app.cranberry.data.response_dto.PlayerDataRequestDto
import java.time.Year

private val emailPattern = Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""")
private val usernamePattern = Regex("""[\p{L}\p{N}._]{3,20}""")

private fun ServerState.accountByUsername(username: String): Account? =
    accounts.values.firstOrNull { it.player.username.equals(username.trim(), ignoreCase = true) }

fun GameServer.loginSignupRoutes() {
    // true when no player has the email (or username) yet.
    route("GET", "v1/auth/email/available", authorised = false) {
        ok(state.accountByEmail(query("email") ?: refuse(400, "Missing email")) == null)
    }

    route("GET", "v1/auth/username/available", authorised = false) {
        ok(state.accountByUsername(query("username") ?: refuse(400, "Missing username")) == null)
    }

    route("POST", "v1/auth/login", authorised = false) {
        val request = body<AuthRequestDto>()
        val account = state.accountByEmail(request.email)
        if (account?.password == null || account.password != request.password) refuse(401, "Wrong email or password")
        ok(state.authResponse(account))
    }

    route("POST", "v1/auth/register", authorised = false) {
        val request = body<AuthRequestDto>()
        val email = request.email.trim()
        if (!emailPattern.matches(email)) refuse(400, "Enter a valid email address")
        if (request.password.length < 6) refuse(400, "The password needs at least 6 characters")
        if (state.accountByEmail(email) != null) refuse(409, "An account with this email already exists")
        val account = Account(PlayerDto(id = state.newPlayerId(), username = "", email = email, name = ""), request.password)
        state.accounts[account.player.id] = account
        state.accountMail.sendVerificationCode(account)
        ok(state.authResponse(account))
    }

    route("GET", "v1/locations") { ok(LocationsResponseDto(state.seed.locationGroups)) }

    // One or more profile fields from an onboarding step; the answer keeps the caller's session.
    route("POST", "v1/player/me/onboarding") {
        val request = body<PlayerDataRequestDto>()
        var player = me.player
        request.name?.let { name ->
            if (name.isBlank()) refuse(400, "Enter your name")
            player = player.copy(name = name.trim())
        }
        request.username?.let { username ->
            if (!usernamePattern.matches(username)) refuse(400, "Use 3 to 20 letters, digits, dots or underscores")
            if (state.accountByUsername(username).let { it != null && it !== me }) refuse(409, "Username is already taken")
            player = player.copy(username = username)
        }
        request.birthYear?.let { year ->
            if (year !in 1900..Year.now().value) refuse(400, "Enter a valid age")
            player = player.copy(birthdate = "$year-01-01T00:00:00Z")
        }
        request.location?.let { location ->
            if (state.seed.locationGroups.none { group -> group.locations.any { it.id == location } }) refuse(400, "Unknown location")
            player = player.copy(location = location)
        }
        me.player = player
        ok(AuthResponseDto(token!!, player, state.onboardingOf(player)))
    }
}
