package app.cranberry.data.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle form of AvatarDto; only altText is required.
 */
@Parcelize
data class AvatarParcelable(
    val source: SourceParcelable? = null,
    val altText: String,
    val altColor: String? = null,
    val actionUrl: String? = null,
) : Parcelable
