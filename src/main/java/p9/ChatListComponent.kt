/*
 * Defines what a chat list can show, with every component exposing an id. It is either one shared
 * empty placeholder or a titled list of chat rows, and each row has an avatar, click handler,
 * texts and a button.
 */
package p9

import app.cranberry.data.dto.AvatarDto
import m6.ButtonViewEntity

interface ChatListComponent {
    val id: String

    class EmptyChatListComponent private constructor() : ChatListComponent {
        companion object {
            private const val emptyId = ""
            /**
             * The private constructor means this is the only instance, and its id is always the
             * constant emptyId.
             */
            val EMPTY = EmptyChatListComponent()
        }

        override val id: String
            get() = emptyId
    }

    data class ChatListViewEntity(
        override val id: String,
        val title: String,
        val sortOptions: List<String>?,
        val items: List<ChatItemViewEntity>
    ) : ChatListComponent {

        data class ChatItemViewEntity(
            val avatar: AvatarDto,
            val onAvatarClick: () -> Unit,
            val title: String,
            val subtitle: String?,
            val button: ButtonViewEntity
        )
    }
}
