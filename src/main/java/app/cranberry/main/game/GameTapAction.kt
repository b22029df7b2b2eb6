/*
 * Names the game elements a tap can target, one value each.
 */
package app.cranberry.main.game

enum class GameTapAction {
    avatar,
    trophie_counter,
    question_feedback,
    problem,
    cancel
}
