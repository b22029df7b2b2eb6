/*
 * Builds a full-width bar with only a back button at its start, padded horizontally from the
 * theme's dimensions, passing clicks to the caller.
 */
package app.cranberry.design.ui.bars

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.cranberry.design.ui.button.BackButton

import app.design.theme.Dimens

@Composable
fun AppBarView(onBackButtonClick: () -> Unit) {
    // IntrinsicSize.Min keeps the row only as tall as its children need, here the back button.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(horizontal = Dimens.Space16)
        ,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BackButton(
            onClick = onBackButtonClick,
        )
        // Takes the remaining width so the button stays at the start.
        Spacer(modifier = Modifier.weight(1f))
    }
}
