package app.cranberry.main.game_summary

import app.cranberry.navigation.core.NavigationDestination

/** What the summary screen sends: play the same opponent again, or leave. */
sealed interface GameSummaryAction {
    /**
     * A new game against the same opponent.
     */
    object ContinuePlaying : GameSummaryAction
    object Close : GameSummaryAction
}

/** Leaving the summary: for [Navigate.destination] (the rematch, or the review sheet after a win), or back. */
sealed interface GameSummaryEffect {
    /**
     * The fragment finishes its activity after either effect, Navigate included.
     */
    data class Navigate(val destination: NavigationDestination) : GameSummaryEffect
    object Close : GameSummaryEffect
}
