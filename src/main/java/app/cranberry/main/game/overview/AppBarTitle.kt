package app.cranberry.main.game.overview

/** The middle of the game's app bar: the countdown of the player's turn, or a fixed text. */
sealed interface AppBarTitle {
    data object Countdown : AppBarTitle

    /**
     * Holds the name of the game's next action, when it has one.
     */
    data class Static(val text: String) : AppBarTitle
}
