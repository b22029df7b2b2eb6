/*
 * Three exclusive screen states: not yet started, an error holding its view entity, or loaded
 * content holding its view entity.
 */
package app.cranberry.main.edit_profile.profile

import errors.ErrorViewEntity
import viewentity.ProfileChildViewEntity

sealed interface ProfileState {
    data object NotStarted : ProfileState {
        override fun toString() = "NotStarted"
    }

    data class Error(val viewEntity: ErrorViewEntity) : ProfileState

    data class Content(val viewEntity: ProfileChildViewEntity) : ProfileState
}
