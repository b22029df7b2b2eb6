package app.cranberry.main.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.TabPosition as d0_2

/**
 * Takes the list but ignores it and draws nothing, even when it is empty.
 */
object ProfileContentLambda2 {
    val content: @Composable (List<d0_2>) -> Unit = {
    }
}
