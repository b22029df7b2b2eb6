/*
 * Shows shimmering placeholders while the profile loads: one round avatar placeholder, then four
 * bars, in a centred lazy column with equal gaps. The bar item comes from ProfileLoadingBar
 * through a shared holder object.
 */
package app.cranberry.main.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cranberry.design.ui.shimmer.ShimmerLoadingAvatar
import app.design.theme.Dimens

object `ComposableSingletons$ProfileLoadingScreenKt` {
    val loadingBar: @Composable LazyItemScope.(Int) -> Unit = ProfileLoadingBar.content
}

/**
 * Placeholders where the header and the sections will be while the profile loads.
 */
@Composable
fun ProfileLoadingScreen() {
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(Dimens.space16),
        verticalArrangement = Arrangement.spacedBy(Dimens.space16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item { ShimmerLoadingAvatar(96.dp) }
        // items passes each index 0 to 3 to the shared lambda, which ignores it, so all four bars
        // look the same.
        items(4, itemContent = `ComposableSingletons$ProfileLoadingScreenKt`.loadingBar)
    }
}
