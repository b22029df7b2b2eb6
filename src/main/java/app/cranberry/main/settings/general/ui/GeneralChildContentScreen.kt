/*
 * Builds the general settings screen as a scrolling list: a premium card, groups of setting rows,
 * a version line and a trailing spacer, inside a scaffold with fixed top and bottom bars. The
 * screen keeps no state of its own. It reads display values from the passed state and turns each
 * tap into a GeneralAction sent through dispatch, while the tracking handler goes to the row
 * groups that take it. RowPremium is the shared row layout used for both the premium card and the
 * version line.
 */
package app.cranberry.main.settings.general.ui

import androidx.annotation.DrawableRes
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.cranberry.design.R
import app.cranberry.design.getAccent
import app.cranberry.design.getTextHigh
import app.cranberry.main.settings.general.GeneralAction

import app.design.theme.Dimens
import app.design.theme.Shapes

import tracking.SettingsTapHandler

import viewstate.GeneralSettingsState

@Composable
internal fun GeneralChildContentScreen(
    viewEntity: GeneralSettingsState,
    tracking: SettingsTapHandler,
    dispatch: (GeneralAction) -> Unit
) {
    // Scaffold's paddingValues are applied before the horizontal padding, so list content stays
    // clear of both bars. spacedBy puts a space16 gap between items and packs them from the top.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = ComposableSingletons.GeneralChildContentScreenKt.topBarLambda,
        bottomBar = ComposableSingletons.GeneralChildContentScreenKt.bottomBarLambda
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = Dimens.space12),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(
                space = Dimens.space16,
                alignment = Alignment.Top
            )
        ) {
            // Item order is the on-screen order. The title and the trailing spacer come from
            // shared lambdas, and every other item is built inline.
            item(content = ComposableSingletons.GeneralChildContentScreenKt.titleItemLambda)
            item {
                // Clip and background use the same card shape, so the inner row's tap ripple is
                // cut to the rounded corners instead of spilling past them.
                Row(
                    modifier = Modifier
                        .clip(shape = Shapes.roundedShapes.card)
                        .background(
                            color = MaterialTheme.colorScheme.getAccent(),
                            shape = Shapes.roundedShapes.card
                        )
                ) {
                    RowPremium(
                        icon = R.drawable.ic_electric_bolt,
                        title = "QuizApp+",
                        onClick = { dispatch(GeneralAction.OpenPremium) }
                    )
                }
            }

            // Only the notification rows receive the state object; the other groups get just
            // dispatch and tracking.
            item { NotificationSettingsRows(viewEntity, dispatch, tracking) }
            item { GeneralAppIconRow(dispatch, tracking) }
            item { AccountRow(dispatch, tracking) }
            item { GeneralPrivacyRows(dispatch, tracking) }
            item { GeneralSettingsRows(dispatch, tracking) }
            item { SocialLinkRows(dispatch, tracking) }
            // The version line opens the developer panel, which asks for its own pass code.
            item {
                // The title joins version and build, so version "2.3" with build "45" shows "2.3
                // (45)", and env appears as the subtitle. No icon is passed, so the text starts at
                // the row padding.
                RowPremium(
                    title = "${viewEntity.version} (${viewEntity.build})",
                    subtitle = viewEntity.env,
                    onClick = { dispatch(GeneralAction.OpenDevPanel) }
                )
            }
            item(content = ComposableSingletons.GeneralChildContentScreenKt.spacerItemLambda)
        }
    }
}

/**
 * Lays out an optional icon, a title and an optional subtitle in one full-width tappable row.
 */
@Composable
internal fun RowPremium(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    iconTint: Color = MaterialTheme.colorScheme.primary,
    title: String,
    subtitle: String? = null,
    badge: String? = null,
    onClick: () -> Unit
) {
    // clickable is placed before padding, so the padded margin is also tappable and inside the
    // ripple. The end padding is space16 rather than rowPadding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(
                start = Dimens.rowPadding,
                top = Dimens.rowPadding,
                end = Dimens.space16,
                bottom = Dimens.rowPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = "icon",
                tint = iconTint,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
            )
            // The gap sits inside the icon check, so a row without an icon has no leading gap.
            Spacer(modifier = Modifier.width(Dimens.space16))
        }
        Column {
            // Turning off includeFontPadding removes the platform's extra font padding, so
            // textSpacing alone sets the gap between title and subtitle.
            Text(
                text = title,
                color = MaterialTheme.colorScheme.getTextHigh(),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 18.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                textAlign = TextAlign.Start
            )
            if (subtitle != null) {
                // The spacer is added only with a subtitle, so a title-only row has no trailing
                // gap under the text.
                Spacer(modifier = Modifier.height(Dimens.textSpacing))
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.getTextHigh(),
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontSize = 14.sp,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    textAlign = TextAlign.Start
                )
            }
        }

        // The weighted spacer takes whatever width remains after the text column.
        Spacer(modifier = Modifier.weight(1f))
    }
}
