/*
 * Decodes hand-written JSON into the data DTOs with a Json that ignores unknown keys, to check
 * nested objects, enum values, a serial name and defaults, and that an unknown enum value or a
 * missing required field throws SerializationException.
 */
package app.cranberry.data

import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.GameStatus
import app.cranberry.data.dto.LocationDto
import app.cranberry.data.dto.MedalDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.dto.ResponseDto
import app.cranberry.data.dto.SubscriptionTier
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class DtoDecodingTest {
    /**
     * Ignoring unknown keys lets undeclared server fields pass; it does not excuse missing
     * required fields or unknown enum constants, as the last test shows.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun gameDecodesPlayersScoresAndNextAction() {
        val game = json.decodeFromString<GameDto>(
            """{"id":"g1","status":"IN_PROGRESS","totalRounds":6,"isAccepted":true,"isPlayable":false,"expiresAt":null,
               "players":[{"id":"p1","username":"ann","email":null,"name":"Ann","subscriptionTiers":["PLUS"],
                           "avatar":{"altText":"A","source":{"url":"https://img/a.png","blurHash":null}}}],
               "score":{"p1":3},"rounds":[],"nextAction":{"name":"PLAY","actionUrl":"quiz://game/g1"}}"""
        )
        assertEquals(GameStatus.IN_PROGRESS, game.status)
        assertEquals(3, game.score["p1"])
        assertEquals("quiz://game/g1", game.nextAction?.actionUrl)
        val player = game.players.single()
        assertEquals(listOf(SubscriptionTier.PLUS), player.subscriptionTiers)
        assertEquals("https://img/a.png", player.avatar?.source?.url)
        // privacyPrefs is absent from the JSON, so the chain ends in null.
        assertNull(player.privacyPrefs?.showLocation)
    }

    @Test
    fun serialNameAndDefaultsApply() {
        val location = json.decodeFromString<LocationDto>("""{"id":"l","name":"Oslo","icon":null,"type":"CITY"}""")
        // The JSON key "type" lands in locationType.
        assertEquals("CITY", location.locationType)
        val response = json.decodeFromString<ResponseDto>(
            """{"id":"q","respondedIn":1200,"respondedCorrectly":true,"trophiesAwarded":2}"""
        )
        // With no "response" key the default -1 applies, and the absent medalsAwarded is null.
        assertEquals(-1, response.response)
        assertNull(response.medalsAwarded)
        val medal = json.decodeFromString<MedalDto>("""{"id":"m","name":"Streak","tiers":[{"id":"t","description":"3","threshold":3}]}""")
        // The tier has no "awarded" key, so it defaults to false.
        assertEquals(false, medal.tiers!!.single().awarded)
    }

    @Test
    fun unknownEnumValueAndMissingRequiredFieldFail() {
        assertThrows(SerializationException::class.java) {
            // PAUSED is not a GameStatus constant.
            json.decodeFromString<GameStatus>("\"PAUSED\"")
        }
        assertThrows(SerializationException::class.java) {
            // The username field is missing.
            json.decodeFromString<PlayerDto>("""{"id":"p","email":null,"name":"N"}""")
        }
    }
}
