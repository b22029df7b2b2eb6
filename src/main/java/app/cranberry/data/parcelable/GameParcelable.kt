package app.cranberry.data.parcelable

import android.os.Parcelable
import app.cranberry.data.dto.GameStatus
import kotlinx.parcelize.Parcelize

/**
 * Bundle form of GameDto, keeping what the game summary reads.
 */
@Parcelize
data class GameParcelable(
    val id: String,
    val status: GameStatus,
    val players: List<PlayerParcelable>,
    val score: Map<String, Int>,
    val rounds: List<RoundInfoParcelable>,
    val totalRounds: Int,
) : Parcelable
