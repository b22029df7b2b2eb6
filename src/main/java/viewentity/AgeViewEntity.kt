package viewentity

import u0.l0_2

/**
 * Data class, so equal values compare equal and screen updates go through copy. Submit loading
 * defaults to false.
 */
data class AgeViewEntity(
    val initialValue: Int,
    val ageViewState: l0_2<Int?>,
    val submitButtonLoading: Boolean = false
)
