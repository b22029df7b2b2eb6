package app.cranberry.main.profile.ui

import androidx.compose.runtime.Composable
import r0.d0_2

/**
 * Takes the list but ignores it and draws nothing, even when it is empty.
 */
object ProfileContentLambda2 {
    val content: @Composable (List<d0_2>) -> Unit = {
    }
}
