/*
 * Step kinds that set how wide each timer bar is relative to its neighbours.
 */
package app.cranberry.main.game.timer

enum class GameTimerStepType {
    EDGE,
    GAP,
    QUESTION,
    FULL
}
