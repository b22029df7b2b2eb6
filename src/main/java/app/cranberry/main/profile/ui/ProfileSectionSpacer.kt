/*
 * Holds a lazy-list item that draws a blank gap of height space16, placed between profile
 * sections.
 */
package app.cranberry.main.profile.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.space16

object ProfileSectionSpacer {
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(space16))
    }
}
