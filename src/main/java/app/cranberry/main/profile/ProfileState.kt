/*
 * Screen states that ProfileViewModel writes. Idle is never assigned there, and Loading.closable
 * carries the deep-link flag.
 */
package app.cranberry.main.profile

import errorview.ErrorViewEntity
import viewentity.ProfileView

sealed interface ProfileState {

    object Idle : ProfileState

    data class Loading(val closable: Boolean) : ProfileState

    data class Content(val viewEntity: ProfileView) : ProfileState

    data class Error(val viewEntity: ErrorViewEntity) : ProfileState
}
