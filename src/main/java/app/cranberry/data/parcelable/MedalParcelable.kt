package app.cranberry.data.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle form of MedalDto; null tiers stay null.
 */
@Parcelize
data class MedalParcelable(
    val id: String,
    val name: String,
    val tiers: List<MedalTierParcelable>?,
) : Parcelable
