/*
 * Serializable request body with optional player ids and a matchmaking flag, each defaulting to
 * null.
 */
package app.cranberry.main.confirmation_bottomsheet.api.dto.requests

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ConfirmationBottomSheetRequestDto(
    val playerIds: List<String>? = null,
    val matchmaking: Boolean? = null,
)
