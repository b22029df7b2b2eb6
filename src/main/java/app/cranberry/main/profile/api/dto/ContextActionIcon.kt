/*
 * Serializable set of icon kinds an action can carry, including UNKNOWN.
 */
package app.cranberry.main.profile.api.dto

import kotlinx.serialization.Serializable

@Serializable enum class ContextActionIcon {
    REPORT, BLOCK, UNBLOCK, SHARE, UNKNOWN,
}
