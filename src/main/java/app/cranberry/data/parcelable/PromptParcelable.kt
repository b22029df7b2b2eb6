package app.cranberry.data.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle form of PromptDto: the prompt text only.
 */
@Parcelize
data class PromptParcelable(
    val text: String,
) : Parcelable
