/*
 * Serializable record of three required ImpactValue fields: correct, incorrect and streak, none
 * nullable.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImpactDto(
    val correct: ImpactValue,
    val incorrect: ImpactValue,
    val streak: ImpactValue
)
