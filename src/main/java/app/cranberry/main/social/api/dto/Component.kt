/*
 * Models UI components as a kotlinx.serialization sealed hierarchy whose class discriminator
 * selects the subtype: a titled chat list of items with avatar and button data, or Unknown holding
 * a type string.
 */
package app.cranberry.main.social.api.dto

import app.cranberry.data.dto.AvatarDto
import app.cranberry.data.dto.ButtonDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class Component {
    /**
     * Matched by the discriminator value CHAT_LIST; a missing sortOptions field decodes as null.
     */
    @Serializable
    @SerialName("CHAT_LIST")
    data class ChatList(
        val id: String,
        val title: String,
        val sortOptions: List<ChatListSortOption>? = null,
        val items: List<ChatListItem>,
    ): Component() {
        @Serializable
        enum class ChatListSortOption {
            RECENTLY_PLAYED, MOST_FOLLOWED
        }
        @Serializable
        data class ChatListItem(
            val title: String,
            val subtitle: String?,
            val avatar: AvatarDto,
            val button: ButtonDto,
        )
    }

    /**
     * Without a SerialName, its discriminator value defaults to the fully qualified class name.
     */
    @Serializable
    data class Unknown(val type: String? = null) : Component()
}
