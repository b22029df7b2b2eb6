package app.cranberry.main.game

/**
 * What the game activity shows: a placeholder until the first screen is chosen, then one screen.
 */
internal sealed interface GameState {
    /**
     * Only Init leaves this state, by choosing the Overview.
     */
    data object Loading : GameState

    /**
     * One screen at a time. A new screen replaces the old one whole.
     */
    data class Content(val screen: GameScreen) : GameState
}
