/*
 * Stand-in game server (see GameServer.kt): the signed-in player, push tokens and medals.
 */
package gameserver

import app.cranberry.remote_messages.api.dto.SetNotificationTokenRequestDto

fun GameServer.playerRoutes() {
    route("GET", "v1/player/me") { ok(me.player) }

    route("POST", "v1/player/me/notification-token") {
        val request = body<SetNotificationTokenRequestDto>()
        if (request.token.isBlank()) refuse(400, "Missing token")
        me.notificationTokens[request.id] = request.token
        noContent()
    }

    route("DELETE", "v1/player/me/notification-token/{token}") {
        me.notificationTokens.values.remove(path("token"))
        noContent()
    }

    // Each tier is awarded once the player's statistic reaches its threshold.
    route("GET", "v1/medals") {
        ok(state.seed.medals.map { seed ->
            val value = me.stats[seed.statistic] ?: 0
            seed.medal.copy(tiers = seed.medal.tiers?.map { it.copy(awarded = value >= it.threshold) })
        })
    }
}
