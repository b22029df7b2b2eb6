/*
 * Stand-in game server (see GameServer.kt): the players' reviews of the app, kept in order.
 */
package gameserver

import app.cranberry.reviews.api.dto.SetReviewRequestDto

class Review(val playerId: String, val rating: Int, val comment: String)

fun GameServer.reviewRoutes() {
    route("POST", "v1/review") {
        val request = body<SetReviewRequestDto>()
        if (request.rating !in 1..5) refuse(400, "A rating is 1 to 5 stars")
        state.reviews += Review(me.player.id, request.rating, request.comment)
        noContent()
    }
}
