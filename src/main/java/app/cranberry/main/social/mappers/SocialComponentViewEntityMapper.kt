/*
 * Converts a social API Component into the chat-list view entity the UI renders. It copies each
 * item's fields and wires avatar and button clicks to dispatch OpenDeepLink actions through the
 * supplied callback.
 */
package app.cranberry.main.social.mappers

import app.cranberry.main.social.SocialViewAction
import app.cranberry.main.social.api.dto.Component
import app.mapping.ButtonMapper
import repository.AppRepository
import p9.ChatListComponent

class SocialComponentViewEntityMapper(
    private val appRepository: AppRepository,
    private val buttonViewEntityMapper: ButtonMapper,
) {
    fun map(
        entity: Component,
        dispatch: (SocialViewAction) -> Unit,
    ): ChatListComponent {
        // Throws a NullPointerException when no current user id is set, so map must only run once
        // meId is known; the value itself is discarded.
        appRepository.meId!!

        // Only ChatList components produce content; every other Component subtype maps to the
        // shared EMPTY placeholder.
        return when (entity) {
            is Component.ChatList -> ChatListComponent.ChatListViewEntity(
                id = entity.id,
                title = entity.title,
                sortOptions = entity.sortOptions?.map { it.name },
                items = entity.items.map { item ->
                    ChatListComponent.ChatListViewEntity.ChatItemViewEntity(
                        avatar = item.avatar,
                        onAvatarClick = {
                            val actionUrl = item.avatar.actionUrl
                            // Links that point at the current user (ending in their id) are not opened.
                            if (actionUrl != null && !actionUrl.endsWith("/" + appRepository.meId.orEmpty())) {
                                dispatch(SocialViewAction.OpenDeepLink(actionUrl))
                            }
                        },
                        title = item.title,
                        subtitle = item.subtitle,
                        button = buttonViewEntityMapper.map(item.button) {
                            // Button clicks open their link without the self-link check that
                            // avatar clicks get.
                            dispatch(SocialViewAction.OpenDeepLink(item.button.actionUrl))
                        },
                    )
                },
            )

            else -> ChatListComponent.EmptyChatListComponent.EMPTY
        }
    }
}
