/*
 * Carries what the feed screen renders: texts, optional filters, home components and an optional
 * floating button, plus Compose states for pull-to-refresh and dismiss, decline and accept loading
 * that can change without copying the entity.
 */
package feed

import app.cranberry.main.home.HomeEntity
import button.ButtonViewEntity
import androidx.compose.runtime.MutableState

data class FeedViewEntity(
    val pullToRefreshLoadingState: MutableState<Boolean>,
    val dismissItemIsLoadingState: MutableState<String>,
    val declineInviteIsLoadingState: MutableState<String>,
    val acceptInviteIsLoadingState: MutableState<String>,
    val title: String,
    val subtitle: String,
    val filters: List<FilterViewEntity>?,
    val components: List<HomeEntity>,
    val floatingButtonViewEntity: ButtonViewEntity?
)
