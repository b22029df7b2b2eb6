package viewentity

import app.cranberry.data.dto.LocationDto
import app.cranberry.data.dto.LocationGroupDto
import u0.l0_2

/**
 * Selected group and location are nullable, so nothing needs to be chosen yet. Submit loading
 * defaults to false.
 */
data class LocationViewEntity(
    val locationGroupsViewState: l0_2<List<LocationGroupDto>?>,
    val selectedLocationGroupViewState: l0_2<LocationGroupDto?>,
    val selectedLocationViewState: l0_2<LocationDto?>,
    val submitButtonLoading: Boolean = false
)
