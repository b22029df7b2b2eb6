package score

/** A game's score: the right answers of its first and of its second player. */
data class Score(
    val player1: Int,
    val player2: Int,
)
