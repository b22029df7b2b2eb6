/*
 * Draws the profile code screen as one centred column on the theme background, with space16
 * between items. A back button and the title are always shown. Below them the state selects the QR
 * placeholder, the player block (avatar, name, username, QR image, subtitle and share button), or
 * the error view. The buttons only dispatch Close and Share actions; the view model turns these
 * into events for the activity.
 */
package app.cranberry.main.profile_code.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.cranberry.design.ui.button.BackButton
import app.cranberry.design.ui.button.PrimarySmallButton
import app.cranberry.design.ui.error.DisplayError
import app.cranberry.main.R
import app.cranberry.main.common.ui.PlayerAvatar
import app.cranberry.main.profile_code.ProfileCodeAction
import app.cranberry.main.profile_code.ProfileCodeState
import app.design.theme.Dimens
import avatar.AvatarFactory
import p8.ProfileCodeViewEntity

/**
 * The profile code screen in each state: the QR placeholder while the player loads, the player
 * with their code and a share button, or the error with retry.
 */
@Composable
fun ProfileCodeScreen(state: ProfileCodeState, dispatch: (ProfileCodeAction) -> Unit) {
    // The same space16 value serves as the outer padding and the gap between items, so the edges
    // and the gaps match.
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colors.background).padding(Dimens.space16),
        verticalArrangement = Arrangement.spacedBy(Dimens.space16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Wrapped in a full-width Box, so the button sits at the start edge while the column
        // centres everything else.
        Box(Modifier.fillMaxWidth()) { BackButton { dispatch(ProfileCodeAction.Close) } }
        Text(stringResource(R.string.app_profile_code_title), style = MaterialTheme.typography.h5, color = MaterialTheme.colors.textTitlePrimary)
        when (state) {
            // Neither the Loading nor the Error branch has a share button, so Share can only be
            // dispatched while content is shown.
            ProfileCodeState.Loading -> ComposableSingletonsProfileCodeContentScreenKt.qrCodePlaceholder()
            is ProfileCodeState.Content -> ProfileCodeContentScreen(state.viewEntity, dispatch)
            is ProfileCodeState.Error -> DisplayError(viewEntity = state.viewEntity)
        }
    }
}

/**
 * Emits its items straight into the caller's Column, so they share its centring and spacing
 * without a layout of their own.
 */
@Composable
private fun ProfileCodeContentScreen(viewEntity: ProfileCodeViewEntity, dispatch: (ProfileCodeAction) -> Unit) {
    // A player with no avatar gets one built from the display name by AvatarFactory.fromName,
    // drawn at 72dp and clipped to a circle.
    PlayerAvatar(Modifier.size(72.dp).clip(CircleShape), dto = viewEntity.avatar ?: AvatarFactory.fromName(viewEntity.displayName))
    Text(viewEntity.displayName, style = MaterialTheme.typography.h6, color = MaterialTheme.colors.textTitlePrimary)
    // The username is shown with an @ prefix: username "ann" is displayed as "@ann".
    Text("@${viewEntity.username}", color = MaterialTheme.colors.textSecondary)
    // asImageBitmap wraps the view entity's bitmap for Compose. aspectRatio 1f keeps the code
    // square at the full width minus the horizontal padding.
    Image(
        bitmap = viewEntity.qrCodeImage.asImageBitmap(),
        contentDescription = "profile code",
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding()).aspectRatio(1f),
    )
    // The subtitle is centred because it can wrap over several lines under the QR code.
    Text(stringResource(R.string.app_profile_code_subtitle), color = MaterialTheme.colors.textSecondary, textAlign = TextAlign.Center)
    // The button only dispatches Share; the view model builds the text and emits the event that
    // opens the chooser.
    PrimarySmallButton(text = stringResource(R.string.app_profile_code_share)) { dispatch(ProfileCodeAction.Share) }
}
