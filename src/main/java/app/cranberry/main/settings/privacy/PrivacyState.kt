/*
 * Screen states: Initial, then Ready on start, then Content holding the view entity.
 */
package app.cranberry.main.settings.privacy

import entity.PrivacyViewEntity

sealed interface PrivacyState {
    object Initial : PrivacyState

    object Ready : PrivacyState

    data class Content(
        val viewEntity: PrivacyViewEntity,
    ) : PrivacyState
}
