/*
 * Models home-screen sections as immutable values that carry display text together with click
 * callbacks, so a renderer can show a section and invoke its actions without knowing the handlers.
 * The game and player lists nest their own item types, and the invite list reuses
 * InviteViewEntity. Every section exposes an id.
 */
package app.cranberry.main.home

import app.cranberry.data.dto.AvatarDto
import app.cranberry.main.home.api.dto.Component
import java.time.ZonedDateTime
import viewentity.ButtonViewEntity
import viewentity.InviteViewEntity

/**
 * Closed set of home-screen section models; a `when` over a HomeEntity must cover every subtype
 * listed here, so adding one breaks non-exhaustive call sites at compile time.
 */
sealed interface HomeEntity {
    val id: String

    data class GameListViewEntity(
        override val id: String,
        val title: String,
        val items: List<GameItemViewEntity>
    ) : HomeEntity {

        /**
         * Both players' avatars, scores and avatar-click callbacks are always present, and onClick
         * and onPokeClick are non-null even when isPlayable or isPokable is false. Because these
         * are data classes holding lambdas, equality also compares the lambda references.
         */
        data class GameItemViewEntity(
            val avatarPlayer1: AvatarDto,
            val onAvatarPlayer1Click: () -> Unit,
            val scorePlayer1: Int,
            val title: String,
            val subtitle: String?,
            val accentColor: String?,
            val disabled: Boolean,
            val expiresAtValue: ZonedDateTime?,
            val timeLeft: String?,
            val gradientType: Component.GameList.GameListItemGradientType?,
            val isPlayable: Boolean,
            val isPokable: Boolean,
            val scorePlayer2: Int,
            val avatarPlayer2: AvatarDto,
            val onAvatarPlayer2Click: () -> Unit,
            val onClick: () -> Unit,
            val onPokeClick: () -> Unit,
        )
    }

    data class PlayerListViewEntity(
        override val id: String,
        val title: String,
        val sortOptions: List<String>?,
        val items: List<PlayerItemViewEntity>
    ) : HomeEntity {
        data class PlayerItemViewEntity(
            val avatar: AvatarDto,
            val onAvatarClick: () -> Unit,
            val title: String,
            val subtitle: String?,
            val button: ButtonViewEntity
        )
    }

    data class InviteListViewEntity(
        override val id: String,
        val title: String,
        val moreText: String?,
        val moreActionUrl: String?,
        val items: List<InviteViewEntity>
    ) : HomeEntity

    data class InfoCardViewEntity(
        override val id: String,
        val dismissible: Boolean,
        val emoji: String?,
        val title: String,
        val subtitle: String?,
        val color: String?,
        val onDismissClick: () -> Unit,
        val onClick: () -> Unit
    ) : HomeEntity

    /**
     * Unlike the other sections, this is a single shared instance, so every reference to it is the
     * same object.
     */
    object EmptyViewEntity : HomeEntity {
        override val id: String = ""
    }
}
