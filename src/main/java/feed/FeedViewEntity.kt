package feed

import app.cranberry.main.home.HomeEntity
import button.ButtonViewEntity
import u0.l0_2

/**
 * Holds everything the feed screen renders, including separate loading states for refresh,
 * dismiss, decline and accept actions.
 */
data class FeedViewEntity(
    val pullToRefreshLoadingState: l0_2<Boolean>,
    val dismissItemIsLoadingState: l0_2<String>,
    val declineInviteIsLoadingState: l0_2<String>,
    val acceptInviteIsLoadingState: l0_2<String>,
    val title: String,
    val subtitle: String,
    val filters: List<FilterViewEntity>?,
    val components: List<HomeEntity>,
    val floatingButtonViewEntity: ButtonViewEntity?
)
