package app.cranberry.main.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Per-index item lambda, so a lazy list can repeat it for any count of placeholders.
 */
object `ComposableSingletons$ProfileLoadingScreenKt` {
    val profileLoadingLambda1: @Composable LazyItemScope.(Int) -> Unit = ProfileLoadingLambda1.content
}
