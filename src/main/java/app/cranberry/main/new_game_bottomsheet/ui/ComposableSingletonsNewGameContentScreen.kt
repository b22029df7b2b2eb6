package app.cranberry.main.new_game_bottomsheet.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.cranberry.design.R
import app.cranberry.design.getIconSecondary

// Single-line placeholder text of the search field, in the field's placeholder colour
val searchPlaceholderLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.app_newgame_search_placeholder),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

// Search icon shown in the search field
val searchIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_search),
        contentDescription = "",
        tint = MaterialTheme.colorScheme.getIconSecondary(),
    )
}
