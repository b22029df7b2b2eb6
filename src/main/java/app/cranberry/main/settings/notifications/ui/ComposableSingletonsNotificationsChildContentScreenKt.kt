/*
 * Holds fixed composable lambdas for items of a lazy list: a title item, a spacer item, and two
 * lambdas that draw nothing. Because they are vals on an object, each lambda is built once and the
 * same instance is handed out every time.
 */
package app.cranberry.main.settings.notifications.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R
import app.cranberry.design.getTextHigh
import app.design.theme.Dimens

internal object ComposableSingletonsNotificationsChildContentScreenKt {
    /**
     * Puts a Dimens.space8 gap above the title string, drawn with titleLarge and the high-emphasis
     * text color.
     */
    public val titleItemLambda: @Composable LazyItemScope.() -> Unit =
            {
                Spacer(modifier = Modifier.size(Dimens.space8))
                Text(text = stringResource(R.string.app_settings_notifications_title), modifier =
                        Modifier, color =
                        MaterialTheme.colorScheme.getTextHigh(), style =
                        MaterialTheme.typography.titleLarge)
            }

    /**
     * Adds a smaller Dimens.space4 gap as a separate list item.
     */
    internal val spacerItemLambda: @Composable LazyItemScope.() -> Unit =
            {
        Spacer(modifier = Modifier.size(Dimens.space4))
    }

    /**
     * The body is empty, so calling it emits no UI.
     */
    internal val placeholderLambda: @Composable () -> Unit =
            {
    }

    internal val emptyLambda: @Composable () -> Unit =
            {
    }
}
