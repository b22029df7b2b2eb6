package app.cranberry.main.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import r0.d0_2

/**
 * Each property points at one object-held lambda, so every read returns the same instance. Callers
 * passing these as content slots therefore hand over an unchanged value on each recomposition.
 */
object `ComposableSingletons$ProfileContentScreenKt` {
    val profileContentLambda1: @Composable () -> Unit = ProfileContentLambda1.content
    val profileContentLambda2: @Composable (List<d0_2>) -> Unit = ProfileContentLambda2.content
    val profileContentLambda3: @Composable () -> Unit = ProfileContentLambda3.content
    val profileContentLambda4: @Composable LazyItemScope.() -> Unit = ProfileContentLambda4.content
    val profileContentLambda5: @Composable LazyItemScope.() -> Unit = ProfileContentLambda5.content
    val profileContentLambda6: @Composable LazyItemScope.() -> Unit = ProfileContentLambda6.content
}
