/*
 * Models home-screen components decoded from JSON with kotlinx.serialization. Component is a
 * sealed, polymorphic hierarchy, so the class discriminator's value selects a subclass by its
 * @SerialName; that subclass then decodes its own fields, including nested items, options and
 * enums. A field with a default may be absent from the input, while a field without one must be
 * present.
 */
package app.cranberry.main.home.api.dto

import app.cranberry.data.dto.AvatarDto
import app.cranberry.data.dto.ButtonDto
import app.cranberry.data.dto.InviteDto
import app.cranberry.data.dto.PlayerDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class Component {

    @Serializable
    data class Unknown(
        val type: String? = null
    ) : Component()

    @Serializable
    @SerialName("INFO_CARD")
    data class InfoCard(
        val id: String,
        val dismissible: Boolean,
        val actionUrl: String,
        val title: String,
        val subtitle: String,
        val color: String? = null,
        val emoji: String? = null,
    ) : Component()

    @Serializable
    @SerialName("GAME_LIST")
    data class GameList(
        val id: String,
        val title: String,
        val items: List<GameListItem>,
    ) : Component() {
        /**
         * actionUrl and score have no defaults, so an item missing either fails to decode; absent
         * disabled, isPlayable and isPokable flags become false.
         */
        @Serializable
        data class GameListItem(
            val id: String,
            val title: String,
            val subtitle: String?,
            val players: List<PlayerDto>,
            val accentColor: String? = null,
            val disabled: Boolean? = false,
            val expiresAt: String? = null,
            val gradientType: GameListItemGradientType? = null,
            val isPlayable: Boolean? = false,
            val isPokable: Boolean? = false,
            val actionUrl: String,
            val score: Map<String, Int>,
            val contextActions: List<GameListItemContextAction>? = null
        )

        @Serializable
        data class GameListItemContextAction(
            val name: String,
            val actionUrl: String,
        )

        /**
         * Constants decode by exact name, so "LEFT" maps to LEFT; an unlisted name fails the
         * item's decoding.
         */
        @Serializable
        enum class GameListItemGradientType {
            RIGHT,
            LEFT,
            BOTH
        }
    }

    /**
     * sortOptions becomes null when absent, while items is required.
     */
    @Serializable
    @SerialName("PLAYER_LIST")
    data class PlayerList(
        val id: String,
        val title: String,
        val sortOptions: List<PlayerListSortOption>? = null,
        val items: List<PlayerListItem>
    ) : Component() {
        @Serializable
        data class PlayerListItem(
            val title: String,
            val subtitle: String?,
            val avatar: AvatarDto,
            val button: ButtonDto
        )

        @Serializable
        enum class PlayerListSortOption {
            RECENTLY_PLAYED, MOST_FOLLOWED
        }
    }

    @Serializable
    @SerialName("PLAYER_CAROUSEL")
    data class PlayerCarousel(
        val id: String,
        val content: Content
    ) : Component() {
        /**
         * showNewGame has no default, so the carousel content must always state it.
         */
        @Serializable
        data class Content(
            val items: List<CarouselItem>,
            val showNewGame: Boolean,
        )
    }

    /**
     * moreText and moreActionUrl may be null but, lacking defaults, must still be present.
     */
    @Serializable
    @SerialName("INVITE_LIST")
    data class InviteList(
        val id: String,
        val title: String,
        val moreText: String?,
        val moreActionUrl: String?,
        val items: List<InviteDto>
    ) : Component()

    @Serializable
    @SerialName("FILTERS")
    data class Filters(
        val filters: List<Filter>
    ) : Component() {
        /**
         * targetId is nullable without a default, so each filter must carry the key.
         */
        @Serializable
        data class Filter(
            val id: String,
            val title: String,
            val searchPrompt: String,
            val enabled: Boolean,
            val targetId: String?,
        )
    }
}
