package app.cranberry.quizapp.app

import android.app.Activity
import android.content.Intent
import app.cranberry.composedTexts
import app.cranberry.core.network.session.SessionManager
import app.cranberry.idleUntil
import app.cranberry.runMainLooper
import app.cranberry.quizapp.StartActivity
import gameserver.GameServer
import gameserver.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The whole app as the manifest starts it: QuizAppApplication's graph, then StartActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QuizAppApplication::class)
class QuizAppApplicationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = GameServer(8080).start()

    @After
    fun tearDown() {
        runMainLooper()
        server.stop()
    }

    /** Opens [intent]'s activity as the system would, and the one it starts next, if any. */
    private fun open(intent: Intent): Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun launchNext(): Activity {
        open(Intent(app, StartActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        var next: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return open(next!!)
    }

    private fun Activity.shows(text: String) = idleUntil { text in composedTexts(window.decorView) }

    @Test
    fun aFreshInstallStartsOnTheWelcomeScreen() {
        val welcome = launchNext()
        assertEquals("LoginSignupActivity", welcome.javaClass.simpleName)
        assertTrue(welcome.shows("Continue with email"))
    }

    @Test
    fun aSessionTheServerAcceptsStartsOnHome() {
        server.signIn(SessionManager(app), "p1")
        val main = launchNext()
        assertEquals("MainActivity", main.javaClass.simpleName)
        assertTrue(main.shows(server.state.account("p2").player.name!!))
    }
}
