package app.cranberry.main.social.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.theme.Dimens

/** The Social screen's bottom bar: a gap that keeps the list clear of the screen's lower edge. */
@Composable
internal fun AppBarBottom() {
    // The bar draws nothing; its only effect is the height of Dimens.space8.
    Spacer(modifier = Modifier.height(Dimens.space8))
}

/** The list's last row: room below the chats, so the last one scrolls clear of the tab bar. */
@Composable
internal fun ListEndSpacer() {
    // The list's last item, so this space is only reached at the end of the scroll.
    Spacer(modifier = Modifier.height(Dimens.space64))
}
