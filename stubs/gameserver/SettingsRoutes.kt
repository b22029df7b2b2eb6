/*
 * Stand-in game server (see GameServer.kt): the settings of the signed-in player (email, location,
 * phone number, password, privacy and challenge preferences), the players each player has
 * blocked, ending the player's other sessions, and deleting the account.
 */
package gameserver

import app.cranberry.data.dto.AllowChallengesFrom
import app.cranberry.data.dto.PrivacyPrefs
import app.cranberry.data.response_dto.BlockDto
import app.cranberry.data.response_dto.BlockedPlayerDto
import app.cranberry.data.response_dto.BlockedPlayersResponseDto
import app.cranberry.data.response_dto.PlayerDataRequestDto
import app.cranberry.main.settings.api.dto.InvitePolicyRequestDto
import app.cranberry.main.settings.api.dto.PasswordRequestDto
import kotlinx.serialization.Serializable
import java.time.Instant

/** A block as seeded: who blocked whom, and when. */
@Serializable
class SeedBlock(val playerId: String, val blockedPlayerId: String, val blockedAt: String)

class Block(val id: String, val blockedPlayerId: String, val blockedAt: String)

/** What the server keeps besides the players themselves: who may challenge whom, and the blocks. */
class SettingsState(seed: Seed) {
    val allowChallengesFrom = mutableMapOf<String, AllowChallengesFrom>()

    /** Each player's blocks, by the blocking player's id, in the order they were made. */
    val blocks = mutableMapOf<String, MutableList<Block>>()

    init {
        seed.blocks.forEach { block(it.playerId, it.blockedPlayerId, it.blockedAt) }
    }

    fun block(playerId: String, blockedPlayerId: String, at: String = Instant.now().toString()) {
        val list = blocks.getOrPut(playerId) { mutableListOf() }
        if (list.none { it.blockedPlayerId == blockedPlayerId }) list += Block("b${blocks.values.sumOf { it.size } + 1}", blockedPlayerId, at)
    }

    /** False when the player had not blocked that player. */
    fun unblock(playerId: String, blockedPlayerId: String): Boolean =
        blocks[playerId]?.removeAll { it.blockedPlayerId == blockedPlayerId } == true

    /** Forgets everything about a deleted player. */
    fun forget(playerId: String) {
        allowChallengesFrom.remove(playerId)
        blocks.remove(playerId)
        blocks.values.forEach { list -> list.removeAll { it.blockedPlayerId == playerId } }
    }
}

private val emailPattern = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

fun GameServer.settingsRoutes() {
    route("PATCH", "v1/player/me/account") {
        val request = body<PlayerDataRequestDto>()
        var player = me.player
        request.email?.trim()?.let { email ->
            if (!emailPattern.matches(email)) refuse(400, "Invalid email address")
            if (state.accountByEmail(email).let { it != null && it !== me }) refuse(409, "This email is already used")
            player = player.copy(email = email)
        }
        request.location?.let { location ->
            if (state.seed.locationGroups.none { group -> group.locations.any { it.id == location } }) refuse(400, "Unknown location")
            player = player.copy(location = location)
        }
        request.phoneNumber?.let { phone ->
            if (phone.count { it.isDigit() } < 6) refuse(400, "Invalid phone number")
            player = player.copy(phoneNumber = phone)
        }
        me.player = player
        ok(player)
    }

    route("PUT", "v1/player/me/password") {
        val request = body<PasswordRequestDto>()
        if (me.password == null || me.password != request.oldPassword) refuse(403, "The current password is wrong")
        if (request.newPassword.isBlank()) refuse(400, "Choose a new password")
        me.password = request.newPassword
        noContent()
    }

    // A preference the request leaves out stays as it is.
    route("PUT", "v1/player/me/privacy") {
        val prefs = body<InvitePolicyRequestDto>().privacyPrefs
        val current = me.player.privacyPrefs ?: PrivacyPrefs()
        me.player = me.player.copy(
            privacyPrefs = current.copy(
                showActivityStatus = prefs.showActivityStatus ?: current.showActivityStatus,
                autoAcceptChallengesFrom = prefs.autoAcceptChallengesFrom ?: current.autoAcceptChallengesFrom,
            )
        )
        prefs.allowChallengesFrom?.let { state.settings.allowChallengesFrom[me.player.id] = it }
        noContent()
    }

    route("GET", "v1/player/me/blocks") {
        ok(BlockedPlayersResponseDto(state.settings.blocks[me.player.id].orEmpty().mapNotNull { block ->
            state.accounts[block.blockedPlayerId]?.player?.let {
                BlockDto(block.id, BlockedPlayerDto(it.id, it.username, it.name, it.avatar), block.blockedAt, block.blockedAt)
            }
        }))
    }

    route("DELETE", "v1/player/me/blocks/{playerId}") {
        if (!state.settings.unblock(me.player.id, path("playerId"))) refuse(404, "This player is not blocked")
        noContent()
    }

    // Every session of the player ends, the calling one too; the answer holds its new token.
    route("POST", "v1/auth/logout-other-devices") {
        state.sessions.values.removeAll { it.playerId == me.player.id }
        ok(state.authResponse(me))
    }

    route("DELETE", "v1/player/me") {
        val id = me.player.id
        state.accounts.remove(id)
        state.sessions.values.removeAll { it.playerId == id }
        state.settings.forget(id)
        noContent()
    }
}
