package leaderboard

/** The leaderboard screen's view entity (leaderboardview.LeaderboardViewEntity), under this name. */
typealias LeaderboardViewEntity = leaderboardview.LeaderboardViewEntity
