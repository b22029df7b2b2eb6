/*
 * Stand-in game server (see GameServer.kt): profiles (laid out as the app's ProfileDto), players
 * by id, blocking (kept in the settings' blocks), changes to the signed-in player (PATCH v1/player/me, any of PlayerDto's fields)
 * and avatars, which it keeps and serves at the URL it puts in the player's avatar.
 */
package gameserver

import app.cranberry.data.dto.AvatarDto
import app.cranberry.data.dto.ButtonDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.dto.PrivacyPrefs
import app.cranberry.data.dto.ShowActivityStatus
import app.cranberry.data.dto.SourceDto
import app.cranberry.data.dto.SubscriptionTier
import app.cranberry.main.profile.api.dto.ActivityStatus
import app.cranberry.main.profile.api.dto.Badge
import app.cranberry.main.profile.api.dto.CategoryCell
import app.cranberry.main.profile.api.dto.Component
import app.cranberry.main.profile.api.dto.Component.TabContainerComponent.Tab
import app.cranberry.main.profile.api.dto.ContextAction
import app.cranberry.main.profile.api.dto.ContextActionIcon
import app.cranberry.main.profile.api.dto.FactCell
import app.cranberry.main.profile.api.dto.LeaderboardCell
import app.cranberry.main.profile.api.dto.ProfileDto
import app.cranberry.main.profile.api.dto.SectionComponent
import app.cranberry.main.profile.api.dto.Statistic
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import java.net.URLEncoder

/** What the server keeps for profiles: uploaded avatars (blocks are the settings' state). */
class Profiles {
    /** Each player's last uploaded avatar. */
    val avatars = mutableMapOf<String, Avatar>()

    class Avatar(val bytes: ByteArray, val contentType: String, val version: Int)
}

fun GameServer.profileRoutes() {
    route("GET", "v1/profile") {
        val target = query("playerId")?.let { state.findAccount(it) } ?: me
        ok(state.profileOf(target, me))
    }

    route("GET", "v1/player/{playerId}") {
        val player = state.findAccount(path("playerId")).player
        ok(if (player.id == me.player.id) player else player.copy(email = null, phoneNumber = null))
    }

    route("POST", "v1/player/{playerId}/block") {
        val target = state.findAccount(path("playerId"))
        if (target === me) refuse(400, "You cannot block yourself")
        state.settings.block(me.player.id, target.player.id)
        noContent()
    }

    route("DELETE", "v1/player/{playerId}/block") {
        state.settings.unblock(me.player.id, state.findAccount(path("playerId")).player.id)
        noContent()
    }

    route("PATCH", "v1/player/me") {
        val changes = try {
            json.parseToJsonElement(text).jsonObject
        } catch (e: IllegalArgumentException) {
            refuse(400, "Invalid request")
        }
        me.player = state.changed(me, changes)
        noContent()
    }

    route("PUT", "v1/player/me/avatar") {
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val (type, bytes) = imagePart(contentType, exchange.requestBody.readBytes()) ?: refuse(400, "Missing image")
        val id = me.player.id
        val version = (state.profiles.avatars[id]?.version ?: 0) + 1
        state.profiles.avatars[id] = Profiles.Avatar(bytes, type, version)
        val host = exchange.requestHeaders.getFirst("Host")
        me.player = me.player.copy(
            avatar = AvatarDto(source = SourceDto("http://$host/v1/avatar/$id?v=$version", null), altText = initials(me.player.name)),
        )
        noContent()
    }

    route("GET", "v1/avatar/{playerId}", authorised = false) {
        val avatar = state.profiles.avatars[path("playerId")] ?: refuse(404, "No avatar")
        Reply(200, null, avatar.bytes, avatar.contentType)
    }
}

/** A player by id or by username. */
fun ServerState.findAccount(identifier: String): Account =
    accounts[identifier] ?: accounts.values.firstOrNull { it.player.username.equals(identifier, ignoreCase = true) }
    ?: refuse(404, "Player not found")

/** [account]'s player with the fields [changes] names; a username another player has is refused. */
private fun ServerState.changed(account: Account, changes: JsonObject): PlayerDto {
    var player = account.player
    fun text(key: String) = (changes[key] as? JsonPrimitive)?.contentOrNull
    text("name")?.let {
        if (it.isBlank()) refuse(400, "Name cannot be empty")
        player = player.copy(name = it.trim())
    }
    text("username")?.let { username ->
        if (username.isBlank()) refuse(400, "Username cannot be empty")
        if (accounts.values.any { it !== account && it.player.username.equals(username.trim(), ignoreCase = true) }) {
            refuse(409, "This username is already taken")
        }
        player = player.copy(username = username.trim())
    }
    if ("bio" in changes) player = player.copy(bio = text("bio"))
    text("birthdate")?.let { player = player.copy(birthdate = birthdate(it)) }
    text("location")?.let { player = player.copy(location = it) }
    (changes["privacyPrefs"] as? JsonObject)?.let { prefs ->
        val given = json.decodeFromJsonElement<PrivacyPrefs>(prefs)
        val old = player.privacyPrefs ?: PrivacyPrefs()
        player = player.copy(
            privacyPrefs = PrivacyPrefs(
                showLocation = if ("showLocation" in prefs) given.showLocation else old.showLocation,
                showActivityStatus = if ("showActivityStatus" in prefs) given.showActivityStatus else old.showActivityStatus,
                autoAcceptChallengesFrom = if ("autoAcceptChallengesFrom" in prefs) given.autoAcceptChallengesFrom else old.autoAcceptChallengesFrom,
            )
        )
    }
    return player
}

/** A birth date kept as the server gives it back: `yyyy-MM-ddTHH:mm:ssZ` (a date alone is midnight). */
private fun birthdate(value: String): String {
    val match = Regex("""(\d{4}-\d{2}-\d{2})(T\d{2}:\d{2}:\d{2})?(\.\d+)?Z?""").matchEntire(value.trim())
        ?: refuse(400, "Invalid birth date")
    return match.groupValues[1] + match.groupValues[2].ifEmpty { "T00:00:00" } + "Z"
}

/** The content type and bytes of the multipart body's "image" part. */
private fun imagePart(contentType: String, body: ByteArray): Pair<String, ByteArray>? {
    val boundary = contentType.substringAfter("boundary=", "").trim('"').ifEmpty { return null }
    val text = String(body, Charsets.ISO_8859_1)
    return text.split("--$boundary").firstNotNullOfOrNull { part ->
        val headers = part.substringBefore("\r\n\r\n")
        if ("name=\"image\"" !in headers) return@firstNotNullOfOrNull null
        val type = Regex("Content-Type: *([^\r\n]+)", RegexOption.IGNORE_CASE).find(headers)?.groupValues?.get(1) ?: "image/*"
        type to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }
}

private fun initials(name: String) = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }

/** [account]'s profile as [viewer] sees it. */
fun ServerState.profileOf(account: Account, viewer: Account): ProfileDto {
    val player = account.player
    val own = account === viewer
    val blocked = settings.blocks[viewer.player.id].orEmpty().any { it.blockedPlayerId == player.id }
    val link = "https://share.app.example/player/${player.username.ifBlank { player.id }}"
    val showLocation = player.privacyPrefs?.showLocation == true && player.location != null
    val header = Component.HeaderComponent(
        id = player.id,
        title = player.username,
        subtitle = listOfNotNull("@${player.username}", player.location?.takeIf { showLocation }).joinToString(" · "),
        name = player.name,
        activityStatus = when {
            player.privacyPrefs?.showActivityStatus == ShowActivityStatus.NONE -> ActivityStatus.UNKNOWN
            sessions.values.any { it.playerId == player.id && it.expiresAt > System.currentTimeMillis() } -> ActivityStatus.ONLINE
            else -> ActivityStatus.OFFLINE
        },
        username = player.username,
        avatar = player.avatar ?: AvatarDto(altText = initials(player.name)),
        statistics = listOf("Wins" to "wins", "Games" to "games", "Trophies" to "trophies")
            .map { (name, stat) -> Statistic(name, (account.stats[stat] ?: 0).toString()) },
        badges = player.badges.orEmpty().map { Badge(it) } +
            listOfNotNull(Badge("PLUS").takeIf { player.subscriptionTiers.orEmpty().contains(SubscriptionTier.PLUS) }),
        bio = player.bio,
    )
    val buttons = when {
        own -> listOf(
            ButtonDto("Edit profile", null, ButtonDto.Style.PRIMARY, null, null, "quizclub://edit-profile"),
            ButtonDto("My code", null, ButtonDto.Style.SECONDARY, null, null, "quizclub://profile-code"),
        )
        blocked -> emptyList()
        else -> listOf(ButtonDto("Play", ButtonDto.Icon.PLAY, ButtonDto.Style.PRIMARY, null, null, "quizclub://new-game?player=${player.id}"))
    }
    val shareActions = listOf(
        ContextAction("Share", ContextActionIcon.SHARE, "quizclub://share?url=${encode(link)}"),
        ContextAction("Copy link", ContextActionIcon.UNKNOWN, "quizclub://copy?text=${encode(link)}"),
    )
    val contextActions = if (own) shareActions + ContextAction("Settings", ContextActionIcon.UNKNOWN, "quizclub://settings") else listOf(
        ContextAction("Report", ContextActionIcon.REPORT, "quizclub://report/player/${player.id}"),
        if (blocked) ContextAction("Unblock", ContextActionIcon.UNBLOCK, "quizclub://unblock/${player.id}")
        else ContextAction("Block", ContextActionIcon.BLOCK, "quizclub://block/${player.id}"),
    ) + shareActions
    return ProfileDto(listOf(header, Component.ButtonContainerComponent(buttons), Component.TabContainerComponent(tabsOf(account))), contextActions)
}

private fun ServerState.tabsOf(account: Account): List<Tab> {
    val stats = account.stats
    val categories = seed.categories.map {
        CategoryCell(it.name, "Correct answers", (stats[it.id] ?: 0).toString(), "#FFFFFF", it.color)
    }
    val medals = seed.medals.map { seed ->
        val value = stats[seed.statistic] ?: 0
        seed.medal.copy(tiers = seed.medal.tiers?.map { it.copy(awarded = value >= it.threshold) })
    }
    val location = account.player.location
    val boards = listOf("trophies" to "Trophies", "wins" to "Wins").flatMap { (stat, name) ->
        listOfNotNull(
            LeaderboardCell("🏆", "Global", name, "#${rank(account, stat, null)}", null, "quizclub://leaderboard?statistic=$stat&location=GLOBAL"),
            location?.let { LeaderboardCell("📍", it, name, "#${rank(account, stat, it)}", null, "quizclub://leaderboard?statistic=$stat&location=$it") },
        )
    }
    val games = stats["games"] ?: 0
    val wins = stats["wins"] ?: 0
    val facts = listOf(
        FactCell("Games played", games.toString()),
        FactCell("Games won", wins.toString()),
        FactCell("Win rate", if (games == 0) "-" else "${wins * 100 / games}%"),
    )
    fun tab(id: String, title: String, section: SectionComponent) = Tab(id, title, listOf(Tab.Section(title, listOf(section))))
    return listOf(
        tab("categories", "Categories", SectionComponent.CategoryGridComponent(categories)),
        tab("medals", "Medals", SectionComponent.MedalGridComponent(medals)),
        tab("leaderboards", "Leaderboards", SectionComponent.LeaderboardListComponent(boards)),
        tab("facts", "Facts", SectionComponent.FactsGridComponent(facts)),
    )
}

/** [account]'s place among all players ([location] null) or those of [location], by [stat]. */
private fun ServerState.rank(account: Account, stat: String, location: String?): Int {
    val value = account.stats[stat] ?: 0
    return 1 + accounts.values.count { other ->
        (location == null || other.player.location == location) && (other.stats[stat] ?: 0) > value
    }
}

private fun encode(value: String) = URLEncoder.encode(value, Charsets.UTF_8)
