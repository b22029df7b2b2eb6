package leaderboardapi

/** The leaderboard service (leaderboarddata.LeaderboardService), under the name its repository imports. */
typealias LeaderboardService = leaderboarddata.LeaderboardService
