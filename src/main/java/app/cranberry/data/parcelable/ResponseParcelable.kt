package app.cranberry.data.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle form of ResponseDto; respondedIn is in milliseconds.
 */
@Parcelize
data class ResponseParcelable(
    val id: String,
    val response: Int?,
    val respondedIn: Long,
    val respondedCorrectly: Boolean?,
    val trophiesAwarded: Int,
    val feedbackGiven: Boolean?,
    val medalsAwarded: List<MedalParcelable>?,
) : Parcelable
