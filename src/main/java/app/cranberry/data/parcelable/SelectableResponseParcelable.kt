package app.cranberry.data.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle form of SelectableResponseDto: the response text only.
 */
@Parcelize
data class SelectableResponseParcelable(
    val text: String,
) : Parcelable
