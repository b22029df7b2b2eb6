package app.cranberry.data.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle form of RoundInfoDto; maps are keyed by player id and may be null.
 */
@Parcelize
data class RoundInfoParcelable(
    val id: Int,
    val responses: Map<String, List<ResponseParcelable>>?,
    val scores: Map<String, Int>?,
    val trophyImpacts: Map<String, Int>?,
) : Parcelable
