package mapper

/** The leaderboard's view-entity mapper (valvanex.LeaderboardStateMapper), under the name its view model imports. */
typealias ViewEntityMapper = valvanex.LeaderboardStateMapper
