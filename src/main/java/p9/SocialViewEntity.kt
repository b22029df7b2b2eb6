/*
 * Holds social screen state: a pull-to-refresh loading flag and chat-list components.
 */
package p9

import androidx.compose.runtime.MutableState

data class SocialViewEntity(
    val pullToRefreshLoadingState: MutableState<Boolean>,
    val components: List<ChatListComponent>
)
