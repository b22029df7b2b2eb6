/*
 * Renders the game overview screen for one child view model. It collects the store's state with
 * lifecycle awareness, draws an app bar on top, and below it picks a loading, content or error
 * body from the state's type. The app bar shows either a fixed title or a countdown that updates
 * each second, plus a context menu whose cancel and report items dispatch actions and log taps.
 * User actions from the bar and from the content body go back to the view model as OverviewAction
 * values through its dispatch. The countdown text is local composable state, written by a
 * coroutine keyed on the expiry time and read by the title branch.
 */
package app.cranberry.main.game.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.cranberry.design.R
import app.cranberry.design.iconPrimary
import app.cranberry.design.ui.button.BackButton
import app.cranberry.main.common.ui.ContextMenuItem
import app.cranberry.main.game.GameTapAction
import app.cranberry.main.game.overview.ui.OverviewContentScreen
import app.cranberry.main.game.overview.ui.OverviewErrorScreen
import app.cranberry.main.game.overview.ui.OverviewLoadingScreen

import app.analytics.GameAnalyticsLogger

import feed.ExpiryFormatter

import kotlinx.coroutines.delay

import app.design.theme.Colors
import app.design.theme.Dimens

import java.time.ZonedDateTime
import java.util.Locale

/**
 * Holds the child view model and exposes the screen composable; every user action is routed
 * through the view model's dispatch, never handled here.
 */
internal class OverviewChildViewContainer(
    private val childViewModel: OverviewChildViewModel,
) {
    /**
     * Entry composable for the overview; the caller supplies the lifecycle owner that controls
     * when state collection runs.
     */
    @Composable
    fun OverviewViewScreen(lifecycleOwner: LifecycleOwner) {
        // getStoreFlow is called on every recomposition of this function, since the result is not
        // remembered.
        val store = childViewModel.getStoreFlow()
        // Collection pauses while the given owner is below the started state, and uiState keeps
        // its last value until collection resumes.
        val uiState by store.state.collectAsStateWithLifecycle(lifecycleOwner = lifecycleOwner)

        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize(),
        ) {
            Spacer(modifier = Modifier.height(Dimens.space16))
            // The safe cast yields null for loading, error or any other state, so the bar then
            // gets no title, enabled false and no expiry, yet still shows the back button and
            // menu.
            val overviewState = uiState as? OverviewState.OverviewContent
            AppBarView(
                title = overviewState?.viewEntity?.title,
                enabled = overviewState?.viewEntity?.isPlayable ?: false,
                timeRemaining = overviewState?.viewEntity?.expiresAtValue,
                tracking = childViewModel.tracking,
                onBack = { childViewModel.dispatch(OverviewAction.OverviewBack) },
                onCancel = { childViewModel.dispatch(OverviewAction.OverviewOpenCancelGame) },
                onReport = { childViewModel.dispatch(OverviewAction.OverviewOpenReportGame) },
            )
            Spacer(modifier = Modifier.height(Dimens.contentSpacing()))
            // Any state type not listed falls to else and leaves the area under the app bar empty.
            when (val state = uiState) {
                is OverviewState.OverviewLoading -> OverviewLoadingScreen()
                is OverviewState.OverviewContent ->
                    OverviewContentScreen(
                        viewEntity = state.viewEntity,
                        dispatch = childViewModel::dispatch,
                    )

                is OverviewState.OverviewError ->
                    OverviewErrorScreen(
                        viewEntity = state.viewEntity,
                    )

                else -> Unit
            }
        }
    }

    /**
     * Lays out back button, centered title and menu icon in one row, and runs the countdown ticker
     * as a side effect.
     */
    @Composable
    private fun AppBarView(
        title: AppBarTitle?,
        enabled: Boolean,
        timeRemaining: ZonedDateTime?,
        tracking: GameAnalyticsLogger,
        onBack: () -> Unit,
        onCancel: () -> Unit,
        onReport: () -> Unit,
    ) {
        // Starts null, so a Countdown title stays hidden until the first tick of the effect below
        // writes a value.
        var text by remember { mutableStateOf<String?>(null) }
        // True only while the context menu is open; set by the icon click and cleared by dismissal
        // or either menu item.
        var expanded by remember { mutableStateOf(false) }
        // IntrinsicSize.Min makes the row exactly as tall as its tallest child's minimum intrinsic
        // height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .padding(horizontal = Dimens.space16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BackButton(onClick = onBack)
            // This spacer and the one after the title share the free width equally, keeping the
            // title centered between the button and the icon.
            Spacer(modifier = Modifier.weight(1f))
            when (title) {
                is AppBarTitle.Countdown ->
                    if (text != null) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The suffix is uppercased with Locale.ROOT so the casing does not
                            // change with the device language.
                            val suffix = stringResource(
                                R.string.app_feed_cells_game_expiration_suffix,
                            )
                            Text(
                                text = "$text ${suffix.uppercase(Locale.ROOT)}",
                                color = Colors.swatch20(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.body1.copy(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                                ),
                            )
                        }
                    }

                is AppBarTitle.Static ->
                    Text(
                        text = title.text,
                        color = Colors.swatch20(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )

                // With no title both spacers still fill the row, so the menu icon stays at the
                // right edge.
                null -> {}
            }
            Spacer(modifier = Modifier.weight(1f))

            Column {
                // clip comes before clickable so the ripple is circular, and padding comes after
                // it, so the touch target is the full 36 dp while the glyph draws in the inner 24
                // dp (36 minus 6 on each side).
                Icon(
                    painter = painterResource(id = R.drawable.ic_context_menu),
                    contentDescription = "",
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .clickable { expanded = true }
                        .padding(6.dp),
                    tint = MaterialTheme.colors.iconPrimary,
                )

                // The menu is anchored to this Column, so it opens under the icon, shifted down by
                // the theme's menu offset.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier.background(MaterialTheme.colors.surface),
                    offset = DpOffset(0.dp, Dimens.menuOffset()),
                ) {
                    // The cancel action is dispatched first, then the menu closes, then the tap is
                    // logged.
                    ContextMenuItem(
                        iconRes = R.drawable.ic_close,
                        title = stringResource(
                            R.string.app_rounds_cancel_alert_action_cancel_easy,
                        ),
                        onClick = {
                            onCancel()
                            expanded = false
                            tracking.logGameTap(GameTapAction.cancel)
                        },
                    )
                    // Same order as cancel: report dispatch, menu close, then the problem tap is
                    // logged.
                    ContextMenuItem(
                        iconRes = R.drawable.ic_warning,
                        title = stringResource(
                            R.string.app_rounds_header_context_menu_report_problem,
                        ),
                        onClick = {
                            onReport()
                            expanded = false
                            tracking.logGameTap(GameTapAction.problem)
                        },
                    )
                }
            }
        }

        // Refreshes the countdown text every second until the formatter has nothing to show
        LaunchedEffect(timeRemaining) {
            // Only timeRemaining keys this effect, so a change in enabled alone does not restart
            // it; the loop keeps using the enabled value it captured at launch. On a null expiry
            // no loop runs and text keeps whatever value it last held.
            if (timeRemaining != null) {
                // The loop ends at the break below, or when the key changes or the bar leaves
                // composition, because either cancels the coroutine while it waits in delay.
                while (true) {
                    text = ExpiryFormatter.formatPlayableCountdown(
                        enabled,
                        timeRemaining,
                    )
                    // A null result both hides the Countdown title (checked above) and ends
                    // the loop, so no further ticks are scheduled after expiry.
                    if (text == null) {
                        break
                    }
                    // Each iteration waits 1000 ms after formatting, so ticks come about once a
                    // second and drift slightly by the formatting time.
                    delay(1000L)
                }
            }
        }
    }
}
