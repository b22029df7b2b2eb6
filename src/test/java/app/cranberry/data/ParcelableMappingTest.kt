/*
 * Maps a GameDto to GameParcelable and checks the mapping keeps the players' order, a nested
 * avatar and the round responses, then writes it to a Parcel and reads it back through the
 * parcelize creator, expecting an equal object.
 */
package app.cranberry.data

import android.os.Parcel
import app.cranberry.data.dto.AvatarDto
import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.GameStatus
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.dto.ResponseDto
import app.cranberry.data.dto.RoundInfoDto
import app.cranberry.data.dto.SourceDto
import app.cranberry.data.parcelable.GameParcelable
import app.cranberry.mapper.toParcelable
import kotlinx.parcelize.parcelableCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelableMappingTest {

    @Test
    fun gameMapsToParcelableAndSurvivesParcel() {
        val ann = PlayerDto("p1", "ann", null, "Ann", avatar = AvatarDto(SourceDto("https://img/a.png", "LKO2"), "A"))
        val bob = PlayerDto("p2", "bob", null, "Bob")
        val round = RoundInfoDto(
            1, "s", emptyList(), null, null,
            responses = mapOf("p1" to listOf(ResponseDto("q1", 2, 900, true, 3))),
            scores = mapOf("p1" to 1),
        )
        val dto = GameDto("g1", GameStatus.FINISHED, listOf(ann, bob), mapOf("p1" to 1, "p2" to 0), listOf(round), null, 6, true, false, null)

        val parcelable = dto.toParcelable()
        assertEquals(listOf("p1", "p2"), parcelable.players.map { it.id })
        assertEquals("LKO2", parcelable.players[0].avatar?.source?.blurHash)
        // A player without an avatar maps to a null avatar.
        assertNull(parcelable.players[1].avatar)
        assertEquals(3, parcelable.rounds[0].responses!!["p1"]!![0].trophiesAwarded)

        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        // Rewinds to the start so the creator reads from what was written.
        parcel.setDataPosition(0)
        assertEquals(parcelable, parcelableCreator<GameParcelable>().createFromParcel(parcel))
        // Returns the parcel to the pool it was obtained from.
        parcel.recycle()
    }
}
