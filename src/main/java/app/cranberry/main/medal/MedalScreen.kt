/*
 * Lays out a medal's detail screen as one scrolling column: a back button, the medal's image and
 * name, its description when present, then one row per tier. Each tier row shows the tier's image,
 * its description, its threshold as plain text, and a label saying whether the player has earned
 * it. Images load asynchronously from URLs, and closing is left to the caller through onClose.
 */
package app.cranberry.main.medal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.cranberry.design.ui.button.BackButton
import app.cranberry.main.R
import app.cranberry.medals.MedalEntity
import app.design.theme.Dimens
import coil.compose.AsyncImage

/**
 * A medal: its picture, name and description, then each tier with what earns it and whether the
 * player has it.
 */
@Composable
fun MedalScreen(medal: MedalEntity, onClose: () -> Unit) {
    LazyColumn(
        Modifier.fillMaxSize().background(MaterialTheme.colors.background).padding(Dimens.space16),
        verticalArrangement = Arrangement.spacedBy(Dimens.space12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The full-width Box lets the back button sit at the start, even though the column centres
        // its children.
        item { Box(Modifier.fillMaxWidth()) { BackButton(onClick = onClose) } }
        // A missing icon gives a null model, so no picture loads, but the fixed 120 dp size still
        // reserves the space.
        item { AsyncImage(model = medal.icon?.url, contentDescription = medal.name, modifier = Modifier.size(120.dp)) }
        item { Text(medal.name, style = MaterialTheme.typography.h5, color = MaterialTheme.colors.textTitlePrimary) }
        // A medal without a description adds no item at all, rather than an empty text.
        medal.description?.let { item { Text(it, color = MaterialTheme.colors.textSecondary, textAlign = TextAlign.Center) } }
        items(medal.tiers) { tier ->
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Dimens.space12),
            ) {
                AsyncImage(model = tier.icon?.url, contentDescription = null, modifier = Modifier.size(40.dp))
                Column(Modifier.weight(1f)) {
                    Text(tier.description, color = MaterialTheme.colors.textTitlePrimary)
                    // The threshold is printed with toString(), with no formatting or units.
                    Text(tier.threshold.toString(), style = MaterialTheme.typography.caption, color = MaterialTheme.colors.textSecondary)
                }
                // awarded is nullable, and only true counts as earned, so null shows the locked
                // label just as false does.
                Text(
                    stringResource(if (tier.awarded == true) R.string.app_medal_tier_awarded else R.string.app_medal_tier_locked),
                    color = MaterialTheme.colors.textSecondary,
                )
            }
        }
    }
}
