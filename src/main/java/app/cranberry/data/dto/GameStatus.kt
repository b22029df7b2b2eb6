/*
 * Serializable enum of six game states, encoded by constant name by default.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
enum class GameStatus {
    PENDING, PLAY, IN_PROGRESS, ABANDONED, FINISHED, EXPIRED
}
