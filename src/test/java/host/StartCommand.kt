/*
 * Runs the app under Robolectric as an interactive session driven by text. It starts the game
 * server on 8080, launches StartActivity as the launcher would, then reads commands line by line
 * from standard input. After each command it runs frames until the screen holds still and prints
 * the screen. It keeps its own stack of ActivityControllers: settle pushes activities the app
 * starts and pops those that finish, and top is always the last one. Screen reading and the tap,
 * hold, scroll and type commands all go through windows(), which keeps the top activity's windows
 * and their popups. They then search Compose semantics trees and plain views, with the foremost
 * window searched first. chosenField carries state from a tap to the next type.
 */
package host

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cranberry.quizapp.StartActivity
import app.cranberry.remote_messages.CustomFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import gameserver.GameServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import java.io.File
import java.time.Duration

/**
 * The start command's host (tools/start, README "Start"): the stand-in server on the DEV port,
 * then the app as a device starts it (QuizAppApplication, then the launcher's StartActivity),
 * driven by the commands on standard input. Not one of the tests: its name keeps it out of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers in launch order, with the foreground last. Once the stack is empty the app has
     * closed, and run stops.
     */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    /**
     * Throws on an empty stack (List.last), so windows() and screen() check isEmpty before using
     * it.
     */
    private val top get() = stack.last().get()
    /**
     * Semantics id of the Compose text field the last tap focused. Every tap resets it, and type
     * uses it once, then clears it.
     */
    private var chosenField: Int? = null

    @Test
    fun run() {
        val server = GameServer(8080).start()
        // Pauses the Choreographer so that frame callbacks are tied to the looper clock that
        // settle advances.
        ShadowChoreographer.setPaused(true)
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // Registers one Google account, so account pickers in the app find one.
        shadowOf(AccountManager.get(app)).addAccount(Account("new.player@gmail.com", "com.google"))
        open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartActivity::class.java))
        settle(1000)
        untilStill()
        show()
        // The sequence ends when readLine returns null at end of input.
        for (line in generateSequence(::readLine).map(String::trim)) {
            // "tap  Play now" gives command "tap" and argument "Play now". A bare "wait" gives an
            // empty argument, which toLongOrNull turns into the 1000 ms default.
            val (command, argument) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
            // For back, the foremost window gets the key events if it is a popup. Otherwise a
            // showing dialog handles it, else the top activity. Each branch yields Unit, not null,
            // so the elvis chain stops at the first one that applies. For push, the argument is
            // split at the first '|', and a line with no '|' gets an empty body.
            when (command) {
                "tap" -> if (!tap(argument)) println("(nothing shows \"$argument\")")
                "hold" -> if (!hold(argument)) println("(nothing shows \"$argument\")")
                "type" -> if (!type(argument)) println("(no field to type in)")
                "scroll" -> if (!scroll(argument == "up")) println("(nothing to scroll)")
                "back" -> windows().last().takeIf(::isPopup)?.let(::pressBack) ?: openDialog()?.onBackPressed() ?: top.onBackPressed()
                "wait" -> settle(argument.toLongOrNull() ?: 1000)
                "open" -> open(Intent(Intent.ACTION_VIEW, Uri.parse(argument)))
                "push" -> push(argument.substringBefore('|').trim(), argument.substringAfter('|', "").trim())
                "shot" -> shot(File(argument))
                "quit" -> break
                "" -> {}
                else -> println("(commands: tap, hold, type, scroll [up], back, wait [ms], open, push, shot, quit)")
            }
            // Gives the app 500 ms to act on the command. An empty stack means back finished the
            // last activity.
            settle(500)
            if (stack.isEmpty()) break
            untilStill()
            show()
        }
        server.stop()
    }

    /** Runs the app for [ms] of its clock, laid out each frame, following the activities it starts and finishes. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle(ms: Long) {
        // One frame per 16 ms, at least one. For example, 1000 gives 62 frames (992 ms), and 10
        // gives 0, raised to 1.
        repeat((ms / 16).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // The real sleep lets threads that run on wall time, such as network and dispatcher
            // workers, make progress between virtual frames.
            Thread.sleep(2)
            // Lays out each Compose root so that semantics bounds and trees reflect this frame.
            windows().flatMap(::views).filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
            // Drains every intent started during this frame and opens each as a new top activity.
            generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach(::open)
            // Pops every finishing activity through pause, stop and destroy, and restarts and
            // resumes the one below. The loop also handles several activities finishing in the
            // same frame.
            while (stack.isNotEmpty() && top.isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.lastOrNull()?.restart()?.resume()
            }
        }
    }

    private fun open(intent: Intent) {
        // Permission requests never become activities; allow answers them in place.
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return allow()
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        // Intents that resolve to nothing in this package, such as web links, are reported and
        // ignored.
        if (info == null) return println("(outside the app: $intent)")
        // targetActivity is set for an activity-alias, so the real class is built.
        val activityClass = Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java)
        // The old top is stopped while the new one is in front; settle restarts it when the new
        // one finishes.
        stack.lastOrNull()?.pause()?.stop()
        // setClassName pins the intent to the resolved class that the activity is built from.
        stack += Robolectric.buildActivity(activityClass, intent.setClassName(app, activityClass.name)).setup()
    }

    /** The system's permission dialog, answered "Allow". */
    private fun allow() {
        // Grants what the top activity last asked for. The result array of zeros means
        // PERMISSION_GRANTED for each permission.
        val request = shadowOf(top).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        println("(the system asks for ${request.requestedPermissions.joinToString()}: allowed)")
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    }

    private fun push(title: String, body: String) {
        // A fresh service instance for each push. The gcm.n keys carry the title and body as a
        // notification payload in the form Firebase Messaging reads.
        val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
        }))
    }

    /**
     * Only the latest dialog counts, and only while it is still showing.
     */
    private fun openDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The windows on screen, the foremost last: the top activity's, its dialogs' and sheets', and the popups of either. */
    private fun windows(): List<View> {
        if (stack.isEmpty()) return emptyList()
        fun token(window: View) = (window.layoutParams as? WindowManager.LayoutParams)?.token
        // Windows keep WindowManagerGlobal's order, with the foremost last. A window belongs to
        // top when its token is top's window token, which covers the decor and the dialogs on it.
        // Any other window is kept when its token is one of those windows' windowToken, as with
        // their popups.
        val all = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        val own = all.filter { token(it) == top.window.attributes.token }
        return all.filter { it in own || own.any { window -> token(it) == window.windowToken } }
    }

    /**
     * Popups are sub-windows, whose types start at FIRST_SUB_WINDOW.
     */
    private fun isPopup(window: View) = (window.layoutParams as WindowManager.LayoutParams).type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW

    /**
     * A full press: ACTION_DOWN, then ACTION_UP.
     */
    private fun pressBack(window: View) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

    /**
     * Visible top-level fragments, plus DialogFragments even when they are not visible, each
     * followed depth-first by its visible children. This gives the "Activity > Fragment > Child"
     * header.
     */
    private fun fragments(activity: Activity): List<Fragment> {
        fun below(fragment: Fragment): List<Fragment> =
            listOf(fragment) + fragment.childFragmentManager.fragments.filter { it.isVisible }.flatMap(::below)
        return (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().filter { it.isVisible || it is DialogFragment }.flatMap(::below)
    }

    /** Runs frames until the screen holds still: the app [busy] with nothing, and the same printout for a few frames (at most 20 s). */
    private fun untilStill() {
        // The screen counts as still after five frames in a row with the same printout and busy()
        // false. Any change resets the count. The 20 s limit is wall time, so a screen that keeps
        // animating still returns.
        var last = screen()
        var still = 0
        val deadline = System.currentTimeMillis() + 20_000
        while (still < 5 && System.currentTimeMillis() < deadline) {
            settle(16)
            val now = screen()
            still = if (now == last && !busy()) still + 1 else 0
            last = now
        }
    }

    /** A call to the server under way, or work running on the app's background dispatchers. */
    private fun busy() = Thread.getAllStackTraces().keys.any {
        // && binds tighter than ||. Any thread whose name starts with "OkHttp http" counts
        // whatever its state, while dispatcher workers count only when RUNNABLE.
        it.name.startsWith("OkHttp http") || it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE
    }

    private fun show() {
        // The flush makes the screen reach a reader on a pipe before the next command is read.
        screen().forEach(::println)
        System.out.flush()
    }

    /** The foreground screen's name, then the texts on screen, as [show] prints them. */
    private fun screen(): List<String> {
        // The header line is "== " plus the names joined by " > ". It is followed by each
        // non-blank text, indented by three spaces. Icon ids are gathered once and passed to each
        // texts call.
        if (stack.isEmpty()) return listOf("== (the app has closed)")
        val icons = icons().map { it.id }
        return listOf("== " + (listOf(top) + fragments(top)).joinToString(" > ") { it.javaClass.simpleName }) +
            windows().flatMap { texts(it, icons) }.filter { it.isNotBlank() }.map { "   $it" }
    }

    /**
     * Hidden subtrees give nothing. In a Compose root, each unmerged semantics node gives its
     * texts, then "[icon N]" with a 1-based N if it is the Nth entry in icons.
     */
    private fun texts(view: View, icons: List<Int>): List<String> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> nodes(view).flatMap { node ->
            texts(node) + listOfNotNull(icons.indexOf(node.id).takeIf { it >= 0 }?.let { "[icon ${it + 1}]" })
        }
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), icons) }
        else -> emptyList()
    }

    /**
     * A node's Text entries, then its editable text if it has any.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The clickable Compose controls that show no text or description, "[icon N]" in the printout. */
    private fun icons(): List<SemanticsNode> = windows().flatMap(::composeNodes).filter { node ->
        SemanticsActions.OnClick in node.config && SemanticsActions.SetText !in node.config &&
            tree(node).none { (texts(it) + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any(String::isNotBlank) }
    }

    /**
     * Preorder: the node first, then each child's subtree.
     */
    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::tree)

    /**
     * The unmerged tree keeps texts inside merged controls, such as a button's label, as separate
     * nodes.
     */
    private fun nodes(root: RootForTest): List<SemanticsNode> = tree(root.semanticsOwner.unmergedRootSemanticsNode)

    private fun composeNodes(window: View): List<SemanticsNode> = views(window).filter { it.isShown }.filterIsInstance<RootForTest>().flatMap(::nodes)

    /**
     * Preorder over the view tree, with the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())

    /**
     * Case-insensitive match against the whole text: "play" matches "Play" but not "Play now". A
     * missing EditableText gives null, and null.equals(text, true) is false.
     */
    private fun shows(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, true) } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.equals(text, true) } ||
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.equals(text, true)

    /**
     * Clicks the foremost control that shows [text]: a Compose node or a view, or its clickable parent;
     * a field, by its text or label, takes the focus instead. "[icon N]" presses the Nth unlabeled control.
     */
    private fun tap(text: String): Boolean {
        chosenField = null
        // "[icon 2]" picks index 1. An index out of range, or a missing action, returns false.
        Regex("\\[icon (\\d+)]").matchEntire(text)?.let { match ->
            return icons().getOrNull(match.groupValues[1].toInt() - 1)?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
        }
        // Searches the foremost window first; the first match with a usable control ends the
        // search.
        for (window in windows().reversed()) {
            // From each matching node, walks up to the first ancestor that is a text field or
            // clickable. A field is focused and remembered in chosenField; any other control is
            // clicked. Matches with no such ancestor are skipped.
            composeNodes(window).filter { shows(it, text) }.forEach { found ->
                generateSequence(found) { it.parent }.firstOrNull { SemanticsActions.SetText in it.config || SemanticsActions.OnClick in it.config }?.let { control ->
                    chosenField = control.id.takeIf { SemanticsActions.SetText in control.config }
                    return control.config.getOrNull(if (chosenField != null) SemanticsActions.RequestFocus else SemanticsActions.OnClick)?.action?.invoke() == true
                }
            }
            // Plain views match by text or content description; the nearest clickable ancestor,
            // the view included, receives performClick.
            views(window).filter { it.isShown && ((it as? TextView)?.text?.toString().equals(text, true) || it.contentDescription?.toString().equals(text, true)) }.forEach { found ->
                generateSequence(found) { it.parent as? View }.firstOrNull { it.isClickable }?.let { return it.performClick() }
            }
        }
        return false
    }

    /** Presses the foremost Compose control that shows [text] and holds it past the long-press timeout. */
    private fun hold(text: String): Boolean {
        for (window in windows().reversed()) {
            // The node found need not be clickable; the touch goes to the window root at the
            // centre of its bounds.
            val node = composeNodes(window).firstOrNull { shows(it, text) } ?: continue
            val at = node.boundsInWindow.center
            // Both events share this down time; the UP event gets a later event time.
            val down = SystemClock.uptimeMillis()
            val since = System.currentTimeMillis()
            window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            // Views time a long press on the app's clock, Compose's gestures with a delay on the real one: the press outlasts both.
            val timeout = ViewConfiguration.getLongPressTimeout().toLong()
            // With a 500 ms timeout, the app clock runs 600 ms (37 frames). The loop below then
            // idles until 1000 ms of wall time have passed since the press.
            settle(timeout + 100)
            while (System.currentTimeMillis() - since < 2 * timeout) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
            // Returns true once the gesture is sent, whether or not anything reacted.
            return true
        }
        return false
    }

    /** Moves the foremost list or page that can still move that way by most of its height. */
    private fun scroll(up: Boolean): Boolean {
        for (window in windows().reversed()) {
            // Takes the last scrollable node in tree order that still has room in that direction:
            // upward needs a value above 0, downward a value below the maximum.
            val node = composeNodes(window).lastOrNull { node ->
                SemanticsActions.ScrollBy in node.config &&
                    node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { if (up) it.value() > 0f else it.value() < it.maxValue() } == true
            } ?: continue
            // Scrolls 80% of the node's height in pixels, negative for up. A 1000 px list moves
            // 800 px.
            return node.config[SemanticsActions.ScrollBy].action?.invoke(0f, node.size.height * if (up) -0.8f else 0.8f) == true
        }
        return false
    }

    /** Types [text] into the field the last `tap` chose, replacing its text, or else into an empty one, the focused first. */
    private fun type(text: String): Boolean {
        for (window in windows().reversed()) {
            val fields = composeNodes(window).filter { SemanticsActions.SetText in it.config }
            // Field choice: the one tap chose, whose text is replaced even if not empty; else a
            // focused empty field; else the first empty field. chosenField is cleared once it is
            // used.
            val empty = fields.filter { it.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty() }
            (fields.firstOrNull { it.id == chosenField } ?: empty.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: empty.firstOrNull())
                ?.let { chosenField = null; return it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) == true }
            // If no Compose field fits in this window, the focused EditText is used, else the
            // first empty one.
            val edits = views(window).filter { it.isShown }.filterIsInstance<EditText>()
            (edits.firstOrNull { it.isFocused } ?: edits.firstOrNull { it.text.isEmpty() })?.let { it.setText(text); return true }
        }
        return false
    }

    private fun shot(file: File) {
        // Captures a showing dialog's window, otherwise the top activity's, at the decor view's
        // size.
        val window = openDialog()?.window ?: top.window
        val view = window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        var done = false
        // PixelCopy answers on the main looper, so the loop idles that looper until the callback
        // sets done.
        PixelCopy.request(window, bitmap, { done = true }, Handler(Looper.getMainLooper()))
        while (!done) shadowOf(Looper.getMainLooper()).idle()
        // PNG is lossless, so the quality value has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(saved ${file.absolutePath})")
    }
}
