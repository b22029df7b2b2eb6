/*
 * Holds a lazy-list item that draws a blank gap of height space24, placed after the profile
 * header.
 */
package app.cranberry.main.profile.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.space24

object ProfileHeaderSpacer {
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(space24))
    }
}
