package app.cranberry.data.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle form of MedalTierDto; awarded and icon may be null.
 */
@Parcelize
data class MedalTierParcelable(
    val id: String,
    val description: String,
    val threshold: Int,
    val awarded: Boolean?,
    val icon: SourceParcelable?,
) : Parcelable
