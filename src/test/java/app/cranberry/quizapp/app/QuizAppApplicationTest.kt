/*
 * Boots the whole app under Robolectric with DeviceApplication and drives it the way the system
 * would. Each test launches StartActivity from the launcher or a deep link, follows the activity
 * it starts next and checks what each screen renders. Choreographer frames are paused, so frames()
 * advances the main looper in 16 ms steps, with short real sleeps, until a condition holds or 10 s
 * pass; every wait goes through it. open builds any activity from an explicit intent, and openNext
 * opens the next intent the application started. The game server runs on a fixed port and is
 * stopped in tearDown.
 */
package app.cranberry.quizapp.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.cranberry.composedTexts
import app.cranberry.core.network.session.SessionManager
import app.cranberry.data.parcelable.PromptParcelable
import app.cranberry.data.parcelable.QuestionParcelable
import app.cranberry.mapper.toParcelable
import app.cranberry.medals.MedalEntity
import app.cranberry.navigation.core.destinations.ConfirmationBottomSheetNavigationDestination
import app.cranberry.navigation.core.destinations.DevPanelNavigationDestination
import app.cranberry.navigation.core.destinations.EditProfileNavigationDestination
import app.cranberry.navigation.core.destinations.EmailVerifyNavigationDestination
import app.cranberry.navigation.core.destinations.ForgotPasswordNavigationDestination
import app.cranberry.navigation.core.destinations.GameInvitesNavigationDestination
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.cranberry.navigation.core.destinations.GamePokeNavigationDestination
import app.cranberry.navigation.core.destinations.GameSummaryNavigationDestination
import app.cranberry.navigation.core.destinations.InAppReviewNavigationDestination
import app.cranberry.navigation.core.destinations.LeaderboardNavigationDestination
import app.cranberry.navigation.core.destinations.LoginSignupNavigationDestination
import app.cranberry.navigation.core.destinations.MainNavigationDestination
import app.cranberry.navigation.core.destinations.MedalNavigationDestination
import app.cranberry.navigation.core.destinations.NewGameNavigationDestination
import app.cranberry.navigation.core.destinations.ProfileCodeNavigationDestination
import app.cranberry.navigation.core.destinations.PublicProfileNavigationDestination
import app.cranberry.navigation.core.destinations.ReportGameNavigationDestination
import app.cranberry.navigation.core.destinations.ReportPlayerNavigationDestination
import app.cranberry.navigation.core.destinations.ReportQuestionNavigationDestination
import app.cranberry.navigation.core.destinations.ResetPasswordNavigationDestination
import app.cranberry.navigation.core.destinations.SettingsNavigationDestination
import app.cranberry.quizapp.StartActivity
import gameserver.GameServer
import gameserver.signIn
import host.DeviceApplication
import java.time.Duration
import navigation.createIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The whole app as the manifest starts it: QuizAppApplication's graph, then StartActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApplication::class)
class QuizAppApplicationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = GameServer(8080).start()

    /** Frames come only as the clock moves: the start screen's spinner never lets the looper go idle. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** Moves the clock frame by frame until [done] holds (at most 10 s), for work on other threads too. */
    private fun frames(done: () -> Boolean): Boolean {
        // The limit is wall-clock time, so it also covers work done on other threads, not only
        // looper time.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each step moves one frame's worth of looper time, and the sleep gives other threads
            // room to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
        // The condition is checked once more, so a condition met on the last step still counts.
        return done()
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        server.stop()
    }

    /** Opens [intent]'s activity as the system would, and the one it starts next, if any. */
    private fun open(intent: Intent): Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** From the launcher, or from a deep link [link] as the system delivers it. */
    private fun launchNext(link: String? = null): Activity {
        // A deep link is sent as a VIEW intent aimed straight at StartActivity; otherwise the
        // launcher's MAIN intent is sent with its category.
        open(link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it), app, StartActivity::class.java) }
            ?: Intent(app, StartActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // StartActivity is not returned; the test returns the activity that StartActivity starts.
        return openNext()
    }

    /** Opens the activity the app starts next. */
    private fun openNext(): Activity {
        var next: Intent? = null
        // Each polled intent is taken off the application's started queue, and the first non-null
        // one is kept.
        frames { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        // If nothing started within 10 s, next is still null and the non-null assertion throws.
        return open(next!!)
    }

    /** Texts on the activity's window and on a dialog or sheet it shows. */
    private fun windowTexts(activity: Activity) =
        composedTexts(activity.window.decorView) + ShadowDialog.getShownDialogs().flatMap { composedTexts(it.window!!.decorView) }

    /**
     * Unlike windowTexts, this reads only the activity's own window, not dialogs.
     */
    private fun Activity.shows(text: String) = frames { text in composedTexts(window.decorView) }

    @Test
    fun aFreshInstallStartsOnTheWelcomeScreen() {
        // A fresh install has no session, so start routes to the login and signup screen.
        val welcome = launchNext()
        assertEquals("LoginSignupActivity", welcome.javaClass.simpleName)
        assertTrue(welcome.shows("Continue with email"))
    }

    @Test
    fun aSessionTheServerAcceptsStartsOnHome() {
        // The session is signed in on the server before launch, so start sees a session the server
        // accepts.
        server.signIn(SessionManager(app), "p1")
        val main = launchNext()
        assertEquals("MainActivity", main.javaClass.simpleName)
        assertTrue(main.shows(server.state.account("p2").player.name!!))
    }

    @Test
    fun theInvitesLinkOpensTheInvitesScreenOverHome() {
        server.signIn(SessionManager(app), "p1")
        // p2 invites p1, so home has an invite to show.
        server.state.games.create(server.state.account("p2"), "p1")
        val main = launchNext("quizclub://invites")
        assertEquals("MainActivity", main.javaClass.simpleName)
        // Home shows the invite and the link to all of them; the link opened the invites screen over it.
        assertTrue(main.shows("See all"))
        // The invites screen is the next activity started after home.
        assertEquals("GameInvitesActivity", openNext().javaClass.simpleName)
    }

    @Test
    fun everyNavigationDestinationOpensItsScreenThroughTheGraph() {
        server.signIn(SessionManager(app), "p1")
        // The first launch takes the app through start to home before any destination opens.
        launchNext()
        // An accepted game between p1 and p2 gives the game, poke, summary and report destinations
        // an id that exists on the server.
        val game = server.state.games.create(server.state.account("p1"), "p2").also { it.accepted = true }
        val destinations = listOf(
            ConfirmationBottomSheetNavigationDestination(ConfirmationBottomSheetNavigationDestination.Mode.Logout),
            DevPanelNavigationDestination,
            EditProfileNavigationDestination,
            EmailVerifyNavigationDestination("code"),
            ForgotPasswordNavigationDestination("ann@"),
            GameInvitesNavigationDestination,
            GameNavigationDestination(GameNavigationDestination.Mode.ExistingGame(game.id)),
            GamePokeNavigationDestination(game.id, "p2", null, "Ann Lee"),
            GameSummaryNavigationDestination(server.state.games.view(game, "p1").toParcelable()),
            InAppReviewNavigationDestination(),
            LeaderboardNavigationDestination(null, null),
            LoginSignupNavigationDestination(LoginSignupNavigationDestination.Screen.Login),
            MainNavigationDestination(MainNavigationDestination.Tab.Social),
            MedalNavigationDestination(MedalEntity("winner", "Winner", "Win games", null, emptyList())),
            NewGameNavigationDestination,
            ProfileCodeNavigationDestination(),
            PublicProfileNavigationDestination("p2"),
            ReportGameNavigationDestination(game.id),
            ReportPlayerNavigationDestination("p2"),
            ReportQuestionNavigationDestination(QuestionParcelable("q1", "set", PromptParcelable("Which?"), emptyList(), emptyList())),
            ResetPasswordNavigationDestination("token"),
            SettingsNavigationDestination,
        )
        // Each destination's intent is opened directly. A screen passes once it, or a dialog it
        // shows, has any composed text, and a failure message names the destination.
        for (destination in destinations) {
            val activity = open(destination.createIntent(app))
            assertTrue("$destination", frames { windowTexts(activity).isNotEmpty() })
        }
    }
}
