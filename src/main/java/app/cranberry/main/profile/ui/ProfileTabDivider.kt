/*
 * An empty TabRow divider, so no line is drawn under the tabs.
 */
package app.cranberry.main.profile.ui

import androidx.compose.runtime.Composable

object ProfileTabDivider {
    val content: @Composable () -> Unit = {
    }
}
