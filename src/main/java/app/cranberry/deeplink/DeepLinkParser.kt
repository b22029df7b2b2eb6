/*
 * Maps a link to a NavigationDestination in two steps. parse() first reduces the URI to a list of
 * path segments, then switches on the first segment, reading the second as an id and query
 * parameters as extra values. Destinations that need an id or a parameter return null when it is
 * missing, and so do unknown first segments.
 */
package app.cranberry.deeplink

import android.net.Uri
import app.cranberry.navigation.core.NavigationDestination
import app.cranberry.navigation.core.destinations.EditProfileNavigationDestination
import app.cranberry.navigation.core.destinations.EmailVerifyNavigationDestination
import app.cranberry.navigation.core.destinations.GameInvitesNavigationDestination
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.cranberry.navigation.core.destinations.InAppReviewNavigationDestination
import app.cranberry.navigation.core.destinations.LeaderboardNavigationDestination
import app.cranberry.navigation.core.destinations.MainNavigationDestination
import app.cranberry.navigation.core.destinations.NewGameNavigationDestination
import app.cranberry.navigation.core.destinations.ProfileCodeNavigationDestination
import app.cranberry.navigation.core.destinations.PublicProfileNavigationDestination
import app.cranberry.navigation.core.destinations.ReportGameNavigationDestination
import app.cranberry.navigation.core.destinations.ReportPlayerNavigationDestination
import app.cranberry.navigation.core.destinations.ResetPasswordNavigationDestination
import app.cranberry.navigation.core.destinations.SettingsNavigationDestination

/**
 * Turns the app's deep links into destinations: `quizclub://<screen>/<id>?<query>` links from the
 * server's action URLs, and the `https://share.app.example/player/<identifier>` links players share.
 * Anything else gives null.
 */
class DeepLinkParser {

    fun parse(url: String): NavigationDestination? {
        val uri = Uri.parse(url)
        val segments = when {
            uri.scheme == SCHEME -> listOfNotNull(uri.host) + uri.pathSegments
            uri.scheme == "https" && uri.host == SHARE_HOST -> uri.pathSegments
            else -> return null
        }
        val id = segments.getOrNull(1)
        return when (segments.firstOrNull()) {
            "home" -> MainNavigationDestination(MainNavigationDestination.Tab.Home)
            "social" -> MainNavigationDestination(MainNavigationDestination.Tab.Social)
            "profile" -> MainNavigationDestination(MainNavigationDestination.Tab.Profile)
            "player" -> id?.let { PublicProfileNavigationDestination(it) }
            "game" -> id?.let { GameNavigationDestination(GameNavigationDestination.Mode.ExistingGame(it)) }
            "invites" -> GameInvitesNavigationDestination
            "new-game" -> uri.getQueryParameters("player").takeIf { it.isNotEmpty() }
                ?.let { GameNavigationDestination(GameNavigationDestination.Mode.NewGame(it)) }
                ?: NewGameNavigationDestination
            "leaderboard" -> LeaderboardNavigationDestination(uri.getQueryParameter("statistic"), uri.getQueryParameter("location"))
            "settings" -> SettingsNavigationDestination
            "edit-profile" -> EditProfileNavigationDestination
            "profile-code" -> ProfileCodeNavigationDestination(uri.getQueryParameter("player"))
            "reset-password" -> uri.getQueryParameter("token")?.let { ResetPasswordNavigationDestination(it) }
            "verify-email" -> uri.getQueryParameter("code")?.let { EmailVerifyNavigationDestination(it) }
            "report" -> segments.getOrNull(2)?.let { reported ->
                when (id) {
                    "player" -> ReportPlayerNavigationDestination(reported)
                    "game" -> ReportGameNavigationDestination(reported)
                    else -> null
                }
            }
            "review" -> InAppReviewNavigationDestination()
            else -> null
        }
    }

    private companion object {
        const val SCHEME = "quizclub"
        const val SHARE_HOST = "share.app.example"
    }
}
