/*
 * Renders the social tab: a top bar with a search toggle, a pull-to-refresh list of chat
 * components taken from a SocialViewEntity, and a bottom bar. Two remembered states live in
 * SocialContentScreen. The search flag is flipped by AppBarView and read by each ChatList. The
 * filter id picks which components reach the list. Refreshing is driven one way: a pull dispatches
 * SocialViewAction.PullToRefresh, and the spinner shows for as long as the entity's
 * pullToRefreshLoadingState stays true.
 */
package app.cranberry.main.social.ui

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cranberry.design.R
import app.cranberry.design.getAccent
import app.cranberry.design.getIconPrimary
import app.cranberry.main.social.SocialViewAction
import app.cranberry.main.social.ui.components.ChatList
import app.design.theme.Colors
import app.design.theme.Dimens
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import p9.ChatListComponent
import p9.SocialViewEntity

/**
 * Draws a full-width row whose only control is a search icon; a tap inverts the caller's
 * searchVisible, which recomposes every reader of that state.
 */
@Composable
private fun AppBarView(
    viewEntity: SocialViewEntity,
    searchVisible: MutableState<Boolean>,
    dispatch: (SocialViewAction) -> Unit
) {
    // IntrinsicSize.Min sizes the row to its tallest child's minimum height, here the 28 dp icon,
    // rather than letting it stretch.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(horizontal = Dimens.Space12, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted spacer takes all width left over after the icon, so the icon sits at the
        // row's end.
        Spacer(modifier = Modifier.weight(1f))
        // Clip comes before clickable, so the touch ripple is bounded by the circle and not by a
        // square.
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "",
            modifier = Modifier
                .clip(CircleShape)
                .size(28.dp)
                .clickable { searchVisible.value = !searchVisible.value },
            tint = getIconPrimary(MaterialTheme.colorScheme)
        )
    }
}

/**
 * Composes the whole screen from viewEntity and sends user actions out through dispatch; it
 * changes no view-entity data itself.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SocialContentScreen(viewEntity: SocialViewEntity, dispatch: (SocialViewAction) -> Unit) {
    val density = LocalDensity.current
    // Kept across recompositions; null means no filter, and any id narrows the list to matching
    // components.
    val filterComponentId = remember { mutableStateOf<String?>(null) }
    // Starts false, so chat lists are first drawn in their non-searching mode.
    val searchVisible = remember { mutableStateOf(false) }
    // The refreshing flag is read from the entity on each recomposition, so the indicator keeps
    // spinning until whatever handles PullToRefresh clears pullToRefreshLoadingState.
    val state = rememberPullRefreshState(
        refreshing = viewEntity.pullToRefreshLoadingState.value,
        onRefresh = { dispatch(SocialViewAction.PullToRefresh) }
    )
    val context = LocalContext.current

    // On API 28 and up, Coil's ImageDecoderDecoder uses the platform ImageDecoder for animated
    // images; older devices fall back to GifDecoder. Both loaders turn crossfade off, so images
    // appear without a fade.
    val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageLoader.Builder(context)
            .crossfade(false)
            .components {
                add(ImageDecoderDecoder.Factory())
            }
            .build()
    } else {
        ImageLoader.Builder(context)
            .crossfade(false)
            .components {
                add(GifDecoder.Factory())
            }
            .build()
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.height(Dimens.Space12))
                // The search icon turns the remembered searchVisible on and off; the chat list
                // reads it as its searching state.
                AppBarView(
                    viewEntity = viewEntity,
                    searchVisible = searchVisible,
                    dispatch = dispatch
                )
            }
        },
        bottomBar = { AppBarBottom() },
        backgroundColor = Color.Red
    ) {
        // padding(it) applies the Scaffold's inner padding so content clears the bars, and
        // pullRefresh turns overscroll from the nested LazyColumn into pull distance for state.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .pullRefresh(state)
        ) {
            // spacedBy puts 16 dp between items, and each non-last item also adds its own 8 dp
            // spacer, so consecutive chat lists end up 24 dp apart.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = Dimens.Space12),
                verticalArrangement = Arrangement.spacedBy(Dimens.Space16, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A non-null filterComponentId narrows the list to the single component whose id
                // matches it. A null value shows every component except EmptyChatListComponent. It
                // starts as null and nothing here sets it, so the unfiltered branch is the one
                // that runs.
                val components = if (filterComponentId.value != null) {
                    viewEntity.components.filter { it.id == filterComponentId.value }
                } else viewEntity.components.filter { it !is ChatListComponent.EmptyChatListComponent }
                // Keys come from component.id and must be unique within the filtered list, since
                // LazyColumn rejects duplicate keys; stable keys also let animateItem animate
                // moves. For example, [A, Empty, B] filters to [A, B]: A at index 0 gets a spacer
                // and B at index 1 does not.
                itemsIndexed (components, key = { index, component ->
                    component.id
                }) { index, component ->
                    when(component) {
                        is ChatListComponent.ChatListViewEntity ->
                            ChatList(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = Dimens.Space12, vertical = 0.dp)
                                    .animateItem(),
                                viewEntity = component,
                                isSearching = searchVisible.value,
                                searchQuery = ""
                            )
                    }
                    // The bound comes from the filtered list, so the last shown item gets no
                    // trailing spacer.
                    if (index < components.size - 1) Spacer(modifier = Modifier.height(
                        Dimens.Space8))
                }

                // Added after every component so it always closes the list, even when the filter
                // leaves nothing.
                item { ListEndSpacer() }
            }

            // Laid over the list at the top center of the Box. Its content color is
            // Colors.Swatch01 while refreshing and the theme accent otherwise.
            PullRefreshIndicator(
                refreshing = viewEntity.pullToRefreshLoadingState.value,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = MaterialTheme.colorScheme.background,
                contentColor = if (viewEntity.pullToRefreshLoadingState.value) Colors.Swatch01 else getAccent(MaterialTheme.colorScheme)
            )
        }
    }
}
