/*
 * Location picker state: a nullable list of location groups, the chosen group and the chosen
 * location, each in its own MutableState, plus a submit-loading flag.
 */
package viewentity

import app.cranberry.data.dto.LocationDto
import app.cranberry.data.dto.LocationGroupDto
import androidx.compose.runtime.MutableState

data class LocationViewEntity(
    val locationGroupsViewState: MutableState<List<LocationGroupDto>?>,
    val selectedLocationGroupViewState: MutableState<LocationGroupDto?>,
    val selectedLocationViewState: MutableState<LocationDto?>,
    val submitButtonLoading: Boolean = false
)
