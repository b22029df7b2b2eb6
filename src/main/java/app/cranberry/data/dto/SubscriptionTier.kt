/*
 * Serializable tier enum whose only value is PLUS, written by name.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionTier {
    PLUS,
}
