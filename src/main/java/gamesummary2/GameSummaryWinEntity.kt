/*
 * Holds one win flag per player; nothing here keeps the two flags exclusive.
 */
package gamesummary2

data class GameSummaryWinEntity(
    val player1Win: Boolean,
    val player2Win: Boolean
)
