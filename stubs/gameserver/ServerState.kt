/*
 * Stand-in game server (see GameServer.kt): its in-memory state, seeded from seed.json.
 */
package gameserver

import app.cranberry.data.dto.LocationGroupDto
import app.cranberry.data.dto.MedalDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.response_dto.AuthResponseDto
import kotlinx.serialization.Serializable
import java.util.UUID

/** A player as the server keeps it: the public part, the password, and counted results. */
class Account(
    var player: PlayerDto,
    var password: String?,
    /** Results by statistic name (wins, games, trophies...), for medals and leaderboards. */
    val stats: MutableMap<String, Int> = mutableMapOf(),
) {
    /** Push tokens by installation id. */
    val notificationTokens = mutableMapOf<String, String>()
}

class Session(val playerId: String, var expiresAt: Long)

@Serializable
class SeedPlayer(val player: PlayerDto, val password: String, val stats: Map<String, Int> = emptyMap())

/** A medal and the statistic whose value earns its tiers. */
@Serializable
class SeedMedal(val statistic: String, val medal: MedalDto)

@Serializable
class Seed(
    val players: List<SeedPlayer>,
    val medals: List<SeedMedal> = emptyList(),
    val categories: List<SeedCategory> = emptyList(),
    val locationGroups: List<LocationGroupDto> = emptyList(),
    val blocks: List<SeedBlock> = emptyList(),
    val pokeMessages: List<SeedPokeMessage> = emptyList(),
    val infoCards: List<SeedInfoCard> = emptyList(),
) {
    companion object {
        fun load(): Seed = json.decodeFromString(
            Seed::class.java.getResource("/gameserver/seed.json")!!.readText()
        )
    }
}

class ServerState(val seed: Seed) {

    val accounts = LinkedHashMap<String, Account>()
    val sessions = mutableMapOf<String, Session>()
    val reviews = mutableListOf<Review>()
    val games = Games(this)
    val settings = SettingsState(seed)
    val profiles = Profiles()
    val accountMail = AccountMail()
    val playerNotes = PlayerNotes()

    /** How long an issued token is accepted. */
    var tokenLifetimeMillis = 60 * 60 * 1000L

    init {
        seed.players.forEach { accounts[it.player.id] = Account(it.player, it.password, it.stats.toMutableMap()) }
    }

    fun account(playerId: String): Account = accounts[playerId] ?: refuse(404, "Player not found")

    fun accountByEmail(email: String): Account? =
        accounts.values.firstOrNull { it.player.email.equals(email.trim(), ignoreCase = true) }

    fun newPlayerId(): String = generateSequence(accounts.size + 1) { it + 1 }.map { "p$it" }.first { it !in accounts }

    /** The player a live token belongs to; null for an unknown or expired one. */
    fun accountOfToken(token: String?): Account? =
        sessions[token]?.takeIf { it.expiresAt > System.currentTimeMillis() }?.let { accounts[it.playerId] }

    fun issueToken(account: Account): String = UUID.randomUUID().toString().also {
        sessions[it] = Session(account.player.id, System.currentTimeMillis() + tokenLifetimeMillis)
    }

    /** A new session for [account]: its token, the player and the onboarding steps still due. */
    fun authResponse(account: Account) = AuthResponseDto(issueToken(account), account.player, onboardingOf(account.player))

    /** The onboarding steps a player has not done yet, judged from what the profile still lacks. */
    fun onboardingOf(player: PlayerDto): List<String> = buildList {
        if (player.name.isBlank()) add("name")
        if (player.username.isBlank()) add("username")
        if (player.birthdate == null) add("birthYear")
        if (player.location == null) add("location")
    }
}
