package app.cranberry.data.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle form of SourceDto; blurHash may be null.
 */
@Parcelize
data class SourceParcelable(
    val url: String,
    val blurHash: String?,
) : Parcelable
