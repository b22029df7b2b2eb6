/*
 * Holds age-screen state: a starting value, a mutable nullable age and a submit-loading flag.
 */
package viewentity

import androidx.compose.runtime.MutableState

data class AgeViewEntity(
    val initialValue: Int,
    val ageViewState: MutableState<Int?>,
    val submitButtonLoading: Boolean = false
)
