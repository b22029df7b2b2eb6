package app.cranberry.main.social

import android.net.Uri
import app.cranberry.navigation.core.NavigationDestination

/** What the Social tab asks its fragment to do once: share an image, open a screen or a deep link. */
sealed interface SocialViewEvent {
    /**
     * Each event carries only what its one-off action needs: an image Uri, a destination, or a
     * link.
     */
    data class ShareImage(val uri: Uri) : SocialViewEvent
    data class NavigateTo(val destination: NavigationDestination) : SocialViewEvent
    data class OpenDeepLink(val url: String) : SocialViewEvent
}
