package app.cranberry.data.dto

import kotlinx.serialization.Serializable

/**
 * The trophy change one outcome (correct, incorrect, streak) brings; it may be negative.
 */
@Serializable
data class ImpactValue(
    val trophies: Int,
)
