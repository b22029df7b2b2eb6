package app.cranberry

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Texts currently composed anywhere below [view] (walks views, then each Compose root's semantics tree). */
fun composedTexts(view: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        // The unmerged tree, so texts inside merged nodes come back as separate entries rather
        // than joined.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach(::walk)
    }
    if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
    // A Compose root can also be a ViewGroup, so its child views are walked after its semantics
    // texts.
    if (view is ViewGroup) for (i in 0 until view.childCount) out += composedTexts(view.getChildAt(i))
    return out
}

/** Runs the main looper until [done] holds (at most 10 s), for work that comes back from other threads. */
fun idleUntil(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        // The sleep gives other threads time to post their results. done is checked once more
        // after the loop, so the caller gets the final answer.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return done()
}

/**
 * Runs what is left for the main looper. Compose hands state written off the main thread (view
 * models under an unconfined Main) to its screens through one message there; a test that ends
 * before it runs drops it, and later tests' screens never update again. Call it when a test ends.
 */
fun runMainLooper() = shadowOf(Looper.getMainLooper()).idle()
