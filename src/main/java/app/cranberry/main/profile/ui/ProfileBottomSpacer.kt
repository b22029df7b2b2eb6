/*
 * Holds a lazy-list item that draws one blank gap of height padded, placed last in the profile
 * list.
 */
package app.cranberry.main.profile.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import spacing.padded

object ProfileBottomSpacer {
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(padded))
    }
}
