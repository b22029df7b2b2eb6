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
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
@Config(application = DeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    private val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val top get() = stack.last().get()

    @Test
    fun run() {
        val server = GameServer(8080).start()
        ShadowChoreographer.setPaused(true)
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        shadowOf(AccountManager.get(app)).addAccount(Account("new.player@gmail.com", "com.google"))
        open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartActivity::class.java))
        settle(1000)
        show()
        for (line in generateSequence(::readLine).map(String::trim)) {
            val (command, argument) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
            when (command) {
                "tap" -> if (!tap(argument)) println("(nothing shows \"$argument\")")
                "type" -> if (!type(argument)) println("(no field to type in)")
                "back" -> openDialog()?.onBackPressed() ?: top.onBackPressed()
                "wait" -> settle(argument.toLongOrNull() ?: 1000)
                "open" -> open(Intent(Intent.ACTION_VIEW, Uri.parse(argument)))
                "push" -> push(argument.substringBefore('|').trim(), argument.substringAfter('|', "").trim())
                "shot" -> shot(File(argument))
                "quit" -> break
                "" -> {}
                else -> println("(commands: tap, type, back, wait [ms], open, push, shot, quit)")
            }
            settle(500)
            if (stack.isEmpty()) break
            show()
        }
        server.stop()
    }

    /** Runs the app for [ms] of its clock, following the activities it starts and finishes. */
    private fun settle(ms: Long) {
        repeat((ms / 16).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(2)
            generateSequence { shadowOf(app).nextStartedActivity }.toList().forEach(::open)
            while (stack.isNotEmpty() && top.isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.lastOrNull()?.restart()?.resume()
            }
        }
    }

    private fun open(intent: Intent) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return allow()
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null) return println("(outside the app: $intent)")
        val activityClass = Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java)
        stack.lastOrNull()?.pause()?.stop()
        stack += Robolectric.buildActivity(activityClass, intent.setClassName(app, activityClass.name)).setup()
    }

    /** The system's permission dialog, answered "Allow". */
    private fun allow() {
        val request = shadowOf(top).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        println("(the system asks for ${request.requestedPermissions.joinToString()}: allowed)")
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    }

    private fun push(title: String, body: String) {
        val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
        }))
    }

    private fun openDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The windows on screen, the foremost last: the activity's, then a dialog's or sheet's. */
    private fun windows(): List<View> = listOfNotNull(top.window.decorView, openDialog()?.window?.decorView)

    private fun fragments(activity: Activity): List<Fragment> {
        fun below(fragment: Fragment): List<Fragment> =
            listOf(fragment) + fragment.childFragmentManager.fragments.filter { it.isVisible }.flatMap(::below)
        return (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().filter { it.isVisible || it is DialogFragment }.flatMap(::below)
    }

    private fun show() {
        if (stack.isEmpty()) return println("== (the app has closed)")
        println("== " + (listOf(top) + fragments(top)).joinToString(" > ") { it.javaClass.simpleName })
        windows().flatMap { texts(it) }.filter { it.isNotBlank() }.forEach { println("   $it") }
        System.out.flush()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> nodes(view).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(root: RootForTest): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())

    private fun shows(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, true) } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.equals(text, true) }

    /** Clicks the foremost control that shows [text]: a Compose node or a view, or its clickable parent. */
    private fun tap(text: String): Boolean {
        for (window in windows().reversed()) {
            val all = views(window).filter { it.isShown }
            all.filterIsInstance<RootForTest>().flatMap(::nodes).filter { shows(it, text) }.forEach { found ->
                generateSequence(found) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
                    ?.let { return it() }
            }
            all.filter { (it as? TextView)?.text?.toString().equals(text, true) || it.contentDescription?.toString().equals(text, true) }.forEach { found ->
                generateSequence(found) { it.parent as? View }.firstOrNull { it.isClickable }?.let { return it.performClick() }
            }
        }
        return false
    }

    /** Types [text] into the focused field, or else the first empty one. */
    private fun type(text: String): Boolean {
        for (window in windows().reversed()) {
            val all = views(window).filter { it.isShown }
            val fields = all.filterIsInstance<RootForTest>().flatMap(::nodes).filter { SemanticsActions.SetText in it.config }
            (fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
                ?: fields.firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty() })
                ?.let { return it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) == true }
            val edits = all.filterIsInstance<EditText>()
            (edits.firstOrNull { it.isFocused } ?: edits.firstOrNull { it.text.isEmpty() })?.let { it.setText(text); return true }
        }
        return false
    }

    private fun shot(file: File) {
        val window = openDialog()?.window ?: top.window
        val view = window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        var done = false
        PixelCopy.request(window, bitmap, { done = true }, Handler(Looper.getMainLooper()))
        while (!done) shadowOf(Looper.getMainLooper()).idle()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(saved ${file.absolutePath})")
    }
}
