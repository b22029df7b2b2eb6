/*
 * Builds a placeholder layout for the social screen, composed inside ShimmerLoading: a header row,
 * a full-width bar, then a run of item rows. The header row and each item row pair two fixed-size
 * end boxes with a weighted box between them. The number of item rows comes from the length of the
 * list that generateItems returns.
 */
package app.cranberry.main.social.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.cranberry.design.ui.shimmer.ShimmerBox
import app.cranberry.design.ui.shimmer.ShimmerLoading

import app.design.theme.Dimens

@Composable
internal fun SocialLoadingScreen() {
    ShimmerLoading {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Dimens.space8),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                ShimmerBox(modifier = Modifier.height(Dimens.space48).width(Dimens.space48))
                // weight(1f) lets this middle box take whatever width is left after the two
                // fixed-width end boxes, and its horizontal padding keeps it apart from both.
                ShimmerBox(modifier = Modifier.weight(1f).padding(horizontal = Dimens.space16))
                ShimmerBox(modifier = Modifier.height(Dimens.space48).width(Dimens.space64))
            }

            // A single full-width bar between the header row and the item rows.
            ShimmerBox(modifier = Modifier.fillMaxWidth().height(Dimens.space48))

            // The row count is the length of generateItems(), which is ten with the current list,
            // so changing that list's length changes how many placeholder rows appear.
            repeat(generateItems().size) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    ShimmerBox(modifier = Modifier.height(Dimens.space48).width(Dimens.space48))
                    ShimmerBox(modifier = Modifier.weight(1f).padding(horizontal = Dimens.space16))
                    ShimmerBox(modifier = Modifier.height(Dimens.space48).width(Dimens.space64))
                }
            }
        }
    }
}

/**
 * Supplies the list whose length sets the number of placeholder item rows.
 */
@Composable
internal fun generateItems(): List<Int> {
    return listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
}
