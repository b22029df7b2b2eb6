/*
 * Stand-in game server (see GameServer.kt): sessions. A token is issued at sign-in and accepted
 * until it expires; the refresh trades a known token, even an expired one, for a new one.
 */
package gameserver

import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.request_dto.ExchangeRequestDto
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.util.Base64

fun GameServer.authRoutes() {
    route("POST", "v1/auth/refresh", authorised = false) {
        val session = state.sessions.remove(token) ?: refuse(401, "Unauthorized")
        ok(state.authResponse(state.account(session.playerId)))
    }

    // Sign-in with another provider's token. GOOGLE takes a Google ID token (a JWT): its email
    // finds the player, or a new one is made for it.
    route("POST", "v1/auth/exchange", authorised = false) {
        val request = body<ExchangeRequestDto>()
        if (request.type != "GOOGLE") refuse(400, "Unsupported sign-in type")
        val claims = idTokenClaims(request.token) ?: refuse(401, "Invalid Google token")
        val email = claims["email"]?.jsonPrimitive?.contentOrNull ?: refuse(401, "Invalid Google token")
        val account = state.accountByEmail(email) ?: Account(
            PlayerDto(
                id = state.newPlayerId(),
                username = "",
                email = email,
                name = claims["name"]?.jsonPrimitive?.contentOrNull.orEmpty(),
            ),
            password = null,
        ).also { state.accounts[it.player.id] = it }
        ok(state.authResponse(account))
    }
}

/** The claims of a JWT's payload (its second, base64url part); null when it is not one. */
private fun idTokenClaims(token: String): JsonObject? = runCatching {
    json.decodeFromString<JsonObject>(Base64.getUrlDecoder().decode(token.split('.')[1]).decodeToString())
}.getOrNull()
