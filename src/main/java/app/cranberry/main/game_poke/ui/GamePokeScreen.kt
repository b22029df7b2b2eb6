/*
 * Draws the poke sheet from a GamePokeViewEntity whose compose states the view model writes.
 * Reading those states here recomposes the sheet when loading, selection or sending changes. The
 * header always shows. Below it, contentState picks a spinner, the error view, or the message list
 * with the send button. Taps go back to the view model as GamePokeIntent through dispatch.
 */
package app.cranberry.main.game_poke.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import app.cranberry.mapper.toParcelable
import avatar.AvatarFactory
import app.cranberry.main.common.ui.PlayerAvatar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R
import app.cranberry.design.ui.button.Button
import app.cranberry.design.ui.error.DisplayError
import app.cranberry.main.game_poke.GamePokeIntent
import app.cranberry.main.game_poke.GamePokeState
import app.design.theme.Dimens
import p7.GamePokeViewEntity

/**
 * The sender as the opponent will see the poke (the avatar and name the entity carries are the
 * sender's), the messages to choose from (those not offered greyed out) and the poke button.
 */
@Composable
internal fun GamePokeScreen(viewEntity: GamePokeViewEntity, dispatch: (GamePokeIntent) -> Unit) =
    Column(Modifier.fillMaxWidth().padding(Dimens.space24), verticalArrangement = Arrangement.spacedBy(Dimens.space8)) {
        Text(stringResource(R.string.app_poke_title), style = MaterialTheme.typography.h6)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.space12)) {
            val name = viewEntity.playerName.orEmpty()
            // When the entity carries no avatar, one is built from the name.
            PlayerAvatar(Modifier.size(Dimens.space48).clip(CircleShape), parcelable = viewEntity.avatar ?: AvatarFactory.fromName(name).toParcelable())
            Column {
                Text(name, fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.app_poke_sender), style = MaterialTheme.typography.caption)
            }
        }
        when (val content = viewEntity.contentState.value) {
            // Empty is drawn as loading; the view model sets it before each non-silent load.
            GamePokeState.Empty -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            is GamePokeState.Error -> DisplayError(viewEntity = content.viewEntity)
            is GamePokeState.Content -> {
                content.pokeMessages.forEach { message ->
                    val selected = viewEntity.selectedPokeMessage.value.id == message.id
                    Row(
                        Modifier.fillMaxWidth().selectable(selected, message.available) { dispatch(GamePokeIntent.SelectPokeMessage(message)) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null so the row's selectable handles the tap, making the
                        // whole row the target.
                        RadioButton(selected, onClick = null, enabled = message.available)
                        // Unavailable messages are drawn at 40% alpha.
                        Text(message.message, color = MaterialTheme.colors.onSurface.copy(alpha = if (message.available) 1f else 0.4f))
                    }
                }
                // The button is enabled only when the selected message is available. poke() checks
                // that flag again, together with the in-flight flag, before sending.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.app_poke_button_send),
                    enabled = viewEntity.selectedPokeMessage.value.available,
                    isLoading = viewEntity.pokeLoadingState.value,
                    onClick = { dispatch(GamePokeIntent.Poke) },
                )
            }
        }
    }
