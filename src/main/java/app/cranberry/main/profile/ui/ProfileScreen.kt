/*
 * Renders the profile screen as a full-size box on the theme background and picks its content from
 * the ProfileState. A null or Idle state draws nothing. Loading draws placeholders, with a back
 * row only when the state is closable. Content delegates to ProfileContentScreen. Error always
 * shows the back row above a centred DisplayError. The back row dispatches Close through the same
 * dispatch function the content uses.
 */
package app.cranberry.main.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cranberry.design.ui.button.BackButton
import app.cranberry.design.ui.error.DisplayError
import app.cranberry.main.profile.ProfileEvent
import app.cranberry.main.profile.ProfileState
import app.design.theme.Dimens

/**
 * The profile screen for each state: loading placeholders, the profile, or the error with retry;
 * a profile on its own screen has a back button.
 */
@Composable
fun ProfileScreen(state: ProfileState?, dispatch: (ProfileEvent) -> Unit) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        when (state) {
            // Both cases leave only the background showing, so the screen is blank until a real
            // state arrives.
            null, ProfileState.Idle -> Unit
            is ProfileState.Loading -> Column {
                // Loading shows the back row only when closable is set, while Error always shows
                // it, so a failed load can always be left.
                if (state.closable) CloseRow(dispatch)
                ProfileLoadingScreen()
            }
            is ProfileState.Content -> ProfileContentScreen(state.viewEntity, dispatch)
            is ProfileState.Error -> Column {
                CloseRow(dispatch)
                // The box takes the rest of the height, so the error sits centred with space32
                // kept clear on each side.
                Box(Modifier.fillMaxSize().padding(horizontal = Dimens.space32), contentAlignment = Alignment.Center) {
                    DisplayError(viewEntity = state.viewEntity)
                }
            }
        }
    }
}

/**
 * Shared by the loading and error layouts; internal, so the rest of the module can use it too.
 */
@Composable
internal fun CloseRow(dispatch: (ProfileEvent) -> Unit) {
    Box(Modifier.padding(Dimens.space16)) {
        BackButton { dispatch(ProfileEvent.Close) }
    }
}
