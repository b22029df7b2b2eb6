/*
 * Screen states for the social view: not yet started, loading, an error with its view entity, or
 * mapped content.
 */
package app.cranberry.main.social

import p9.SocialViewEntity
import errorview.ErrorViewEntity

sealed class SocialViewState {
    data object NotStarted : SocialViewState()
    data object Loading : SocialViewState()
    data class Error(val viewEntity: ErrorViewEntity) : SocialViewState()
    data class Content(val viewEntity: SocialViewEntity) : SocialViewState()
}
