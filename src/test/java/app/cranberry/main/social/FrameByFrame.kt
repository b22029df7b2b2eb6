package app.cranberry.main.social

import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithText

/**
 * Sets [content] with the clock moving by hand, so nothing that animates on by itself keeps the
 * screen from settling between the checks.
 */
fun ComposeContentTestRule.setContentByHand(content: @androidx.compose.runtime.Composable () -> Unit) {
    mainClock.autoAdvance = false
    setContent(content)
}

/** Moves frames until [text] is on screen (at most 10 s). */
fun ComposeContentTestRule.shows(text: String) = waitUntil(10_000) {
    mainClock.advanceTimeByFrame()
    onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}
