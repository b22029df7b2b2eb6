/*
 * Checks that DeepLinkParser turns each supported URL into its navigation destination and gives
 * null for unknown or incomplete links, and that handleDeepLink on an activity starts one activity
 * carrying the parsed destination and starts nothing for an unknown link. The first two tests need
 * only the parser; the third installs TestAppGraph and builds a real activity under Robolectric.
 */
package app.cranberry.deeplink

import android.app.Activity
import app.cranberry.navigation.core.destinations.EmailVerifyNavigationDestination
import app.cranberry.navigation.core.destinations.GameInvitesNavigationDestination
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.cranberry.navigation.core.destinations.GameNavigationDestination.Mode
import app.cranberry.navigation.core.destinations.InAppReviewNavigationDestination
import app.cranberry.navigation.core.destinations.LeaderboardNavigationDestination
import app.cranberry.navigation.core.destinations.MainNavigationDestination
import app.cranberry.navigation.core.destinations.MainNavigationDestination.Tab
import app.cranberry.navigation.core.destinations.NewGameNavigationDestination
import app.cranberry.navigation.core.destinations.ProfileCodeNavigationDestination
import app.cranberry.navigation.core.destinations.PublicProfileNavigationDestination
import app.cranberry.navigation.core.destinations.ReportGameNavigationDestination
import app.cranberry.navigation.core.destinations.ReportPlayerNavigationDestination
import app.cranberry.navigation.core.destinations.ResetPasswordNavigationDestination
import app.cranberry.navigation.core.destinations.SettingsNavigationDestination
import navigation.TestAppGraph
import navigation.getDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {

    private val parser = DeepLinkParser()

    @Test
    fun eachUrlFormMapsToItsDestination() {
        // The URL is the assertion message, so a failure names it. Host and path pick the
        // destination and query parameters fill its fields: repeated player parameters become a
        // list, new-game with players opens a game instead of the new-game sheet, a leaderboard
        // without parameters gets nulls, and an https share link maps like the custom scheme.
        mapOf(
            "quizclub://home" to MainNavigationDestination(Tab.Home),
            "quizclub://social" to MainNavigationDestination(Tab.Social),
            "quizclub://profile" to MainNavigationDestination(Tab.Profile),
            "quizclub://player/ann" to PublicProfileNavigationDestination("ann"),
            "https://share.app.example/player/bob" to PublicProfileNavigationDestination("bob"),
            "quizclub://game/g1" to GameNavigationDestination(Mode.ExistingGame("g1")),
            "quizclub://invites" to GameInvitesNavigationDestination,
            "quizclub://new-game" to NewGameNavigationDestination,
            "quizclub://new-game?player=p1&player=p2" to GameNavigationDestination(Mode.NewGame(listOf("p1", "p2"))),
            "quizclub://leaderboard?statistic=trophies&location=NL" to LeaderboardNavigationDestination("trophies", "NL"),
            "quizclub://leaderboard" to LeaderboardNavigationDestination(null, null),
            "quizclub://settings" to SettingsNavigationDestination,
            "quizclub://profile-code?player=p1" to ProfileCodeNavigationDestination("p1"),
            "quizclub://reset-password?token=t0k" to ResetPasswordNavigationDestination("t0k"),
            "quizclub://verify-email?code=123456" to EmailVerifyNavigationDestination("123456"),
            "quizclub://report/player/p2" to ReportPlayerNavigationDestination("p2"),
            "quizclub://report/game/g2" to ReportGameNavigationDestination("g2"),
            "quizclub://review" to InAppReviewNavigationDestination(),
        ).forEach { (url, destination) -> assertEquals(url, destination, parser.parse(url)) }
    }

    @Test
    fun unknownOrIncompleteLinksGiveNull() {
        // Null for an unknown host, a player or reset link without its required part, an
        // unsupported report type, https links on another host or path, and a string that is no
        // URL.
        listOf(
            "quizclub://nowhere",
            "quizclub://player",
            "quizclub://reset-password",
            "quizclub://report/question/q1",
            "https://elsewhere.example/player/ann",
            "https://app-site.example/terms",
            "not a link",
        ).forEach { assertNull(it, parser.parse(it)) }
    }

    @Test
    fun handleDeepLinkOpensTheParsedDestinationAndIgnoresUnknownLinks() {
        // Installs TestAppGraph before the activity is built.
        TestAppGraph.install()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        activity.handleDeepLink(uri = "quizclub://nowhere")
        activity.handleDeepLink(uri = "quizclub://player/ann")

        // nextStartedActivity hands back started intents in order; the unknown link started none,
        // so the first is the player link's and a second read gives null.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PublicProfileNavigationDestination("ann"), started.extras?.getDestination<PublicProfileNavigationDestination>())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
