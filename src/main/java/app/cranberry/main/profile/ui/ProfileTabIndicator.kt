/*
 * An empty TabRow indicator, so selection shows only through text colour.
 */
package app.cranberry.main.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.TabPosition

object ProfileTabIndicator {
    val content: @Composable (List<TabPosition>) -> Unit = {
    }
}
