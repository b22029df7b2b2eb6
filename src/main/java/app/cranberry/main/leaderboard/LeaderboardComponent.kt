package app.cranberry.main.leaderboard

/**
 * Exposes the factory so the activity can build its subcomponent from a parent graph.
 */
interface LeaderboardComponent {
    fun getActivityFactory(): LeaderboardActivitySubcomponent.LeaderboardActivitySubcomponentFactory
}
