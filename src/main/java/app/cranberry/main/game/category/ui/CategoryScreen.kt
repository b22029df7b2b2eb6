/*
 * Draws the category picker from the child view model's store: a back button and title, then
 * either the empty text or the round number and one colored row per category. Taps go back to the
 * view model as CategoryAction values. The view entity's selecting state disables every row while
 * a pick is pending and puts a spinner on the chosen one. Both the store's state and the selecting
 * value are Compose state, so a change to either redraws the screen.
 */
package app.cranberry.main.game.category.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cranberry.design.R
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.cranberry.design.ui.button.BackButton
import app.cranberry.main.game.category.CategoryAction
import app.cranberry.main.game.category.CategoryChildViewModel
import app.cranberry.main.game.category.CategoryState
import app.cranberry.main.game.overview.ui.parseColor
import app.design.theme.Dimens

/** The categories offered for the round, one card each; picking one starts the round. */
@Composable
internal fun CategoryScreen(viewModel: CategoryChildViewModel) {
    // Recomposes whenever initialize sets a new CategoryState.
    val state by viewModel.getStoreFlow().state.collectAsState()
    Column(
        modifier = Modifier.statusBarsPadding().fillMaxSize().padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        // Stays enabled while a pick is pending, so the player can still leave. Back is handled by
        // the parent switching to the overview.
        BackButton(onClick = { viewModel.dispatch(CategoryAction.Back) })
        Text(
            stringResource(R.string.app_rounds_category_title),
            color = MaterialTheme.colors.textTitlePrimary,
            style = MaterialTheme.typography.h5,
        )
        // CategoryEmpty also covers an initialize whose params held no categories.
        when (val shown = state) {
            CategoryState.CategoryEmpty -> Text(
                stringResource(R.string.app_rounds_category_empty),
                color = MaterialTheme.colors.textSecondary,
            )
            is CategoryState.CategoryContent -> {
                val viewEntity = shown.viewEntity
                // roundIndex is zero-based, so index 2 is shown as round 3.
                Text(
                    stringResource(R.string.app_rounds_round_title_var).format(viewEntity.roundIndex + 1),
                    color = MaterialTheme.colors.textSecondary,
                )
                Spacer(Modifier.height(Dimens.space8))
                // Rows follow the order of the offered list. Each row's background comes from
                // parseColor applied to the category's color.
                viewEntity.categories.forEach { category ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.medium)
                            .background(parseColor(category.color))
                            .clickable(enabled = viewEntity.selectingState.value == null) {
                                // Reachable only while nothing is being selected. select() checks
                                // again, so a double tap before recomposition still sends one
                                // request.
                                viewModel.dispatch(CategoryAction.Select(category))
                            }
                            .padding(Dimens.cardPadding),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The name takes the remaining width, so the spinner sits at the end of
                        // the row.
                        Text(category.name, Modifier.weight(1f), color = Color.White, fontWeight = FontWeight.Bold)
                        // Compares against the id set by select(), so only the picked row shows
                        // progress.
                        if (viewEntity.selectingState.value == category.id) {
                            CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                        }
                    }
                }
            }
        }
    }
}
