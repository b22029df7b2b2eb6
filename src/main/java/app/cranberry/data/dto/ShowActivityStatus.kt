/*
 * Serializable two-value status; kotlinx encodes each constant by its name.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
enum class ShowActivityStatus {
    NONE,
    EVERYONE,
}
